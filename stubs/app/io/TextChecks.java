// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class TextChecks {
    public static boolean hasText(String a0) {
        return false;
    }
}
