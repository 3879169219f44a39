// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ImageResource {
    public boolean splitOnSpaces;

    public static class Text {
        public java.util.Iterator iterator() {
            return null;
        }

        public Object toPlainString() {
            return null;
        }
    }

    public document.model.ImageResource.Text text;

    public ImageResource(TextRun a0, boolean a1) {
    }
}
