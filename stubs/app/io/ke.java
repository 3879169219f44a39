// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ke {
    public static boolean a(String a0, String a1) {
        return false;
    }

    public static Z.JB.B b(String a0, Object[] a1) {
        return null;
    }

    public static String e0(char a0, int a1) {
        return null;
    }

    public static boolean g1(String a0) {
        return false;
    }

    public static boolean l0(int a0, String a1, String a2) {
        return false;
    }

    public static String u0(Object a0) {
        return null;
    }
}
