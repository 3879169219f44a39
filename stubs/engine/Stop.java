// Stand-in for a missing part of the document engine: only what its callers use.
package engine;

public class Stop extends document.model.StyleBase.ShapeValue implements document.model.LayoutBase.Data {
    public Object axis;

    public app.io.Bounds2 bounds;

    public document.DiagramElement.Content content;

    public static class Frame {
    }

    public engine.Stop.Frame getFrame() {
        return null;
    }

    public engine.Stop.OleObject getOleObject() {
        return null;
    }

    public long getPosition() {
        return 0;
    }

    public <T> T getProperties() {
        return null;
    }

    public engine.Stop.TextContent getTextContent() {
        return null;
    }

    public String getTitle() {
        return null;
    }

    public boolean isAutoFit() {
        return false;
    }

    public static class OleObject {
        public Object data;
    }

    public app.io.LayoutRecord parent;

    public static class TextBody {
        public document.model.FieldBlock source;
    }

    public engine.Stop.TextBody textBody;

    public static class TextContent {
        public Object getPart() {
            return null;
        }
    }

    public String toText() {
        return null;
    }
}
