// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class LocaleTags {
    public static String toTag(int a0, boolean a1) {
        return null;
    }
}
