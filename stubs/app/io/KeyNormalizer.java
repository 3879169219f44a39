// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class KeyNormalizer {
    public static common.DateTime normalize(String a0) {
        return null;
    }
}
