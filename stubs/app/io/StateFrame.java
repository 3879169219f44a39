// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class StateFrame {
    public boolean dirty;

    public java.util.ArrayList items;

    public LayoutRecord parent;

    public Path2 record;

    public StateFrame(StateFrame a0, Object a1) {
    }
}
