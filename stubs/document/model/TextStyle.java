// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TextStyle extends DataStyle {
    public Object defaultParagraphProperties;

    public static class DefaultRunProperties {
        public document.PropertyList copy() {
            return null;
        }
    }

    public document.model.TextStyle.DefaultRunProperties defaultRunProperties;

    public ParagraphProperties paragraphProperties;

    public ChartProperties properties;

    public Object runProperties;

    public StyleSource source;

    public ShapeStyle frame;

    public Theme theme;

    public int width;
}
