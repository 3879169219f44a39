// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class TextWriter {
    public static void appendArray(Object a0, StringBuilder a1) {
    }

    public static void appendValue(Object a0, StringBuilder a1) {
    }
}
