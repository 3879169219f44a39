// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ColumnState {
    public ColumnFlags attrs;

    public CellNode copy(boolean a0) {
        return null;
    }

    public boolean fixed;

    public boolean isFixed() {
        return false;
    }

    public int maxWidth;

    public int minWidth;

    public Origin origin;

    public int prefWidth;

    public document.model.ElementManipulator.Props props;

    public void setMaxWidth(int a0) {
    }

    public void setMinWidth(int a0) {
    }

    public void setPrefWidth(int a0) {
    }
}
