// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface Row {
    default int getContainerType() {
        return 0;
    }

    default Kind getOwner() {
        return null;
    }

    default document.model.Row.OwnerFrame getOwnerFrame() {
        return null;
    }

    default document.model.Row.Content getContent() {
        return null;
    }

    public static class Content extends ExpressionBase.Content {
        public NodeCursor createCursor() {
            return null;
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

    document.model.Row.RowFormat rowFormat = null;
}
