// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ListUtils {
    public static Object addItem(java.util.ArrayList a0, Object a1) {
        return null;
    }
}
