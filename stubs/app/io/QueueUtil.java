// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class QueueUtil {
    public static String add(java.util.ArrayList a0, Object a1) {
        return null;
    }
}
