// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class LocaleNames {
    public static String nameOf(int a0, boolean a1) {
        return null;
    }
}
