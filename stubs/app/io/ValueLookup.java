// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ValueLookup {
    public static String resolve(Object a0) {
        return null;
    }
}
