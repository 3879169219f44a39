// Stand-in for a missing part of the document engine: only what its callers use.
package engine;

public class Stop extends document.model.StyleBase.ShapeValue implements document.model.LayoutBase.Data {
    public Object axis;

    public app.io.Bounds2 bounds;

    public ByteSink content;

    public static class Frame {
        public static class Layout {
            public Object getPath() {
                return null;
            }
        }

        public engine.Stop.Frame.Layout layout;
    }

    public engine.Stop.Frame getFrame() {
        return null;
    }

    public engine.Stop.OleObject getOleObject() {
        return null;
    }

    public engine.Stop.Position getPosition() {
        return null;
    }

    public engine.Stop.Properties getProperties() {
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
        public app.io.IntList data;
    }

    public document.model.ElementBase parent;

    public static class Position {
        public static class Bounds {
            public int size() {
                return 0;
            }
        }

        public engine.Stop.Position.Bounds bounds;
    }

    public static class Properties {
        public int getLeftInset() {
            return 0;
        }

        public int getTopInset() {
            return 0;
        }
    }

    public static class TextBody {
        public app.io.Bounds2 source;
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

    public Stop(Object a0) {
    }

    public Stop(Object a0, ColorFunction a1) {
    }
}
