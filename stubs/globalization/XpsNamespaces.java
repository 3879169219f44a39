// Stand-in for a missing part of the document engine: only what its callers use.
package globalization;

public class XpsNamespaces {
    public static void reverseBytes(int a0, int a1, byte[] a2) {
    }
}
