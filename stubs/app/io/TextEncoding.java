// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class TextEncoding {
    public static class ForCodePage {
        public byte[] encode(String a0) {
            return null;
        }
    }

    public static app.io.TextEncoding.ForCodePage forCodePage(int a0) {
        return null;
    }

    public static TextEncoding forName(String a0) {
        return null;
    }
}
