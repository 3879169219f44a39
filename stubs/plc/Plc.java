// Stand-in for a missing part of the document engine: only what its callers use.
package plc;

public class Plc {
    public void beginCell() {
    }

    public cursor.PlcCursor cursorAt(int a0) {
        return null;
    }

    public document.model.LayoutBase.Data data;

    public void endCell() {
    }

    public Object entries;

    public int getState() {
        return 0;
    }

    public int indexOf(int a0, boolean a1) {
        return 0;
    }

    public int level;

    public Plc() {
    }

    public Plc(int a0, byte a1) {
    }
}
