// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class LinkUtils {
    public static String resolve(String a0, Object a1) {
        return null;
    }
}
