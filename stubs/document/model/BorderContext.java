// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BorderContext extends GraphNode {
    public String add(ShapeNode2 a0, DocumentWriter a1) {
        return null;
    }

    public DocumentWriter borders;

    public java.util.ArrayList entries;

    public ShapeNode2 getShape(int a0) {
        return null;
    }

    public boolean ignored;

    public BorderContext parent;

    public TableNode table;

    public static class TableBorders {
        public boolean isAnyVisible() {
            return false;
        }
    }

    public document.model.BorderContext.TableBorders tableBorders;
}
