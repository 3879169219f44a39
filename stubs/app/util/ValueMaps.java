// Stand-in for a missing part of the document engine: only what its callers use.
package app.util;

public class ValueMaps {
    public static int putChained(int a0, app.io.ValueMap a1, int a2, int a3) {
        return 0;
    }
}
