// Stand-in for a missing part of the document engine: only what its callers use.
package io;

public class ListUtil {
    public static String add(java.util.ArrayList a0, Object a1) {
        return null;
    }

    public static void addAll(java.util.ArrayList a0, java.util.ArrayList a1) {
    }
}
