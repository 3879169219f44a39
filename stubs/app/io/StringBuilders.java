// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class StringBuilders {
    public static StringBuilder of(String a0) {
        return new StringBuilder(a0);
    }

    public static void append(String a0, StringBuilder a1) {
    }
}
