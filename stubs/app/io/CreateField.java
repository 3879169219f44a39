// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class CreateField {
    public static Object lookupEntry(NameMap a0, String a1) {
        return null;
    }

    public static Object findBefore(Object a0, Object a1) {
        return null;
    }
}
