// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Row extends NodeBase {
    public int getContainerType() {
        return 0;
    }

    public document.model.Row.Owner getOwner() {
        return null;
    }

    public document.model.Row.OwnerFrame getOwnerFrame() {
        return null;
    }

    public document.model.Row.Content getContent() {
        return null;
    }

    public static class Content extends ExpressionBase.Content {
        public NodeCursor createCursor() {
            return null;
        }
    }

    public static class Owner extends Element3.Owner {
        public int getLayoutType() {
            return 0;
        }
    }

    public static class OwnerFrame {
        public BaseNode3 getContainer() {
            return null;
        }
    }

    public static class RowFormat {
        public void copyTo(RunFormat a0, int a1) {
        }

        public Object getDirectRowProperty(int a0) {
            return null;
        }

        public Object getRowProperty(int a0) {
            return null;
        }

        public int getTableLook() {
            return 0;
        }

        public boolean hasRowProperty(int a0) {
            return false;
        }
    }

    public document.model.Row.RowFormat rowFormat;
}
