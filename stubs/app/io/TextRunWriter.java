// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class TextRunWriter {
    public static byte[] encode(int a0, String a1) {
        return null;
    }

    public static void write(Color2 a0, StringBuilder a1) {
    }
}
