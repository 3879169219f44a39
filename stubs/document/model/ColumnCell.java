// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ColumnCell extends ContainerBox {
    public static class EndFloat {
        public boolean pending;

        public boolean propagateFlags(int a0) {
            return false;
        }
    }

    public document.model.ColumnCell.EndFloat endFloat;

    public Object next;

    public void reset() {
    }

    public static class StartFloat {
        public boolean pending;

        public boolean propagateFlags(int a0) {
            return false;
        }
    }

    public document.model.ColumnCell.StartFloat startFloat;
}
