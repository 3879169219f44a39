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

    public static class Encode {
        public double length;
    }

    public app.io.Charset.Encode encode(String a0) {
        return null;
    }

    public static class Encoding {
        public String getString(byte[] a0) {
            return null;
        }
    }

    public byte[] fallback;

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

    public static Object NO_BOM;

    public static Charset ofCodePage(int a0) {
        return null;
    }

    public Object replacementFallback;

    public static void setCodePage(int a0) {
    }

    public Object substitutionFallback;
}
