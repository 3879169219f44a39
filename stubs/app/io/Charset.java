// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Charset extends globalization.TextWriterOptions.Encoding {
    public int bytesPerChar;

    public Charset() {
    }

    public Charset(CharsetInfo a0) {
    }

    public static byte[] convert(Charset a0, Object a1, byte[] a2) {
        return null;
    }

    public String decode(Object a0) {
        return null;
    }

    public String decode(int a0, int a1, byte[] a2) {
        return null;
    }

    public int decode(byte[] a0, int a1, int a2, java.util.concurrent.atomic.AtomicReference a3) {
        return 0;
    }

    public byte[] encode(String a0) {
        return null;
    }

    public static class Encoding {
        public String getString(byte[] a0) {
            return null;
        }
    }

    public globalization.EncodingFilter fallback;

    public static Charset forCode(int a0) {
        return null;
    }

    public static Charset forCodePage(int a0) {
        return null;
    }

    public static Charset forName(String a0) {
        return null;
    }

    public static app.io.Charset.Encoding getEncoding(int a0) {
        return null;
    }

    public CharsetInfo info;

    public static byte[] NO_BOM;

    public static Charset ofCodePage(int a0) {
        return null;
    }

    public Object replacementFallback;

    public static void setCodePage(int a0) {
    }

    public Object substitutionFallback;

    public String convert(String a0) {
        return null;
    }
}
