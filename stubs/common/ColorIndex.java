// Stand-in for a missing part of the document engine: only what its callers use.
package common;

public class ColorIndex {
    public int register(boolean a0, app.io.ByteState a1, int a2) {
        return 0;
    }
}
