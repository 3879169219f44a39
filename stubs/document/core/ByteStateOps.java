// Stand-in for a missing part of the document engine: only what its callers use.
package document.core;

public class ByteStateOps {
    public static app.io.ByteState combine(app.io.ByteState a0, Object a1) {
        return null;
    }
}
