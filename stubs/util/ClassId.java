// Stand-in for a missing part of the document engine: only what its callers use.
package util;

public class ClassId {
    public ClassId(String a0) {
    }

    public static ClassId EMPTY;

    public static String format(String a0) {
        return null;
    }
}
