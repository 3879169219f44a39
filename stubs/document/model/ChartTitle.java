// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ChartTitle extends TitleElement {
    public int alignment;

    public ChartTitle() {
    }

    public ChartTitle(TitleOwner a0) {
    }

    public ChartTitle(ContentContext a0) {
    }

    public app.io.ExtensionList extensions;

    public ChartElement getFrame() {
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

    public TextFormat2 layout;

    public boolean overlay;

    public int position;

    public app.io.ExtensionList relation;

    public static class TextFormatValue {
        public <T> T getProperties() {
            return null;
        }
    }

    public String text;

    public Object title;

    public Object x;

    public double y;

    public ParagraphProps textProperties;
}
