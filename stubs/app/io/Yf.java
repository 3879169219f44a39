// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Yf {
    public static int b(int a0, byte[] a1) {
        return 0;
    }

    public static short c(int a0, byte[] a1) {
        return 0;
    }

    public static void G(char a0, int a1, StringBuilder a2) {
    }

    public static int k(String a0, StringBuilder a1) {
        return 0;
    }
}
