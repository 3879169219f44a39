// Stand-in for a missing part of the document engine: only what its callers use.
package a0;

public class ge {
    public static String U0(int a0) {
        return null;
    }

    public static boolean V0(int a0, int a1) {
        return false;
    }

    public static boolean a0(String a0) {
        return false;
    }

    public static String c1(String a0, String a1) {
        return null;
    }

    public static String u(int a0, int a1) {
        return null;
    }
}
