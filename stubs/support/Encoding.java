// Stand-in for a missing part of the document engine: only what its callers use.
package support;

public class Encoding {
    public char[] decode(int a0, int a1, byte[] a2) {
        return null;
    }

    public static support.XmlReader.EncodingValue forCodePage(int a0) {
        return null;
    }

    public static support.XmlReader.EncodingValue forName(String a0) {
        return null;
    }
}
