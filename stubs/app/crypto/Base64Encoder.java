// Stand-in for a missing part of the document engine: only what its callers use.
package app.crypto;

public class Base64Encoder {
    public static String readFile(String a0, String a1) {
        return null;
    }
}
