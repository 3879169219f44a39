// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class UnitConverter {
    public static Object toPoints(Object a0) {
        return null;
    }
}
