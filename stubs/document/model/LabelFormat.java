// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LabelFormat {
    public document.model.LabelFormat.Template getTemplate() {
        return null;
    }

    public static class Template {
        public document.model.LabelFormat.Template.Text getText() {
            return null;
        }

        public static class Text {
            public char charAt(int a0) {
                return 0;
            }

            public int length() {
                return 0;
            }
        }
    }
}
