// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ListLabel {
    public document.model.ListLabel.FormatValue format;

    public static class FormatValue extends LabelFormat {
        public Object fontName;

        public int getSize() {
            return 0;
        }

        public document.model.LabelFormat.Template getTemplate() {
            return null;
        }
    }

    public app.io.FontInfo getFont() {
        return null;
    }

    public String text;

    public int value;
}
