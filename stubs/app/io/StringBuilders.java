// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class StringBuilders {
    public static void append(String a0, StringBuilder a1) {
    }
}
