// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class DiagramElement {
    public static class Content implements document.model.ParagraphList {
        public void accept(app.io.NodeVisitor a0) {
        }

        public char charAt(int a0) {
            return 0;
        }

        public int getDrawingType() {
            return 0;
        }

        public document.model.Insets getInsets() {
            return null;
        }

        public java.util.ArrayList getParagraphs() {
            return null;
        }

        public int getStyleLevel() {
            return 0;
        }

        public int length() {
            return 0;
        }

        public document.model.ChildList owner;
    }

    public document.DiagramElement.Content content;

    public static class FillValue {
        public int getKind() {
            return 0;
        }
    }

    public document.DiagramElement.FillValue getFill() {
        return null;
    }

    public document.model.Style getStyle() {
        return null;
    }
}
