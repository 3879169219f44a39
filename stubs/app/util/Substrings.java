// Stand-in for a missing part of the document engine: only what its callers use.
package app.util;

public class Substrings {
    public static String slice(int a0, int a1, int a2, int a3, String a4) {
        return null;
    }
}
