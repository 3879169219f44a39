// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class ShapeNode2 {
    public static class Cell {
        public static class Properties {
            public Object get(int a0) {
                return null;
            }
        }

        public document.ShapeNode2.Cell.Properties properties;
    }

    public document.ShapeNode2.Cell getCell() {
        return null;
    }

    public document.model.ContainerBox getContainer() {
        return null;
    }

    public Level getNodes() {
        return null;
    }

    public boolean hasContent() {
        return false;
    }

    public boolean isInCell() {
        return false;
    }

    public ContentStyle markStyle;

    public document.model.NodeProperties properties;
}
