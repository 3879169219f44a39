// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ChartTitle {
    public int alignment;

    public ChartTitle() {
    }

    public ChartTitle(TitleOwner a0) {
    }

    public Object extensions;

    public document.model.ElementResult.FrameValue getFrame() {
        return null;
    }

    public <T> T getShapeProperties() {
        return null;
    }

    public document.model.ChartTitle.TextFormatValue getTextFormat() {
        return null;
    }

    public PlotArea getTextProperties() {
        return null;
    }

    public document.model.ElementNode2.LayoutValue layout;

    public boolean overlay;

    public document.model.CursorStep.PositionValue position;

    public Object relation;

    public Object text;

    public static class TextFormatValue {
        public <T> T getProperties() {
            return null;
        }
    }

    public Object title;

    public Object x;

    public int y;
}
