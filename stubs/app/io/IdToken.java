// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class IdToken {
    public static <T> T copy() {
        return null;
    }
}
