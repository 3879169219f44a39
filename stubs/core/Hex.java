// Stand-in for a missing part of the document engine: only what its callers use.
package core;

public class Hex {
    public static String byteToHex(int a0) {
        return null;
    }
}
