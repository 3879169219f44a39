// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class RecordTable {
    public static Object create(WrappedSource a0, Object a1, boolean a2) {
        return null;
    }

    public engine.Table offsets;
}
