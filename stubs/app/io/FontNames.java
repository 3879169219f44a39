// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class FontNames {
    public static app.io.FontNames.CHARSET_SUFFIXES CHARSET_SUFFIXES;

    public static class CHARSET_SUFFIXES {
        public boolean contains(String a0) {
            return false;
        }
    }

    public static int getCharset(String a0) {
        return 0;
    }

    public static String[] KNOWN_FONTS;
}
