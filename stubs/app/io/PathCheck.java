// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class PathCheck {
    public static boolean isValid(String a0) {
        return false;
    }
}
