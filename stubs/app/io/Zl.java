// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Zl extends f1_2 {
    public Z.b7 a() {
        return null;
    }

    public static Z.JB.B b(int a0) {
        return null;
    }

    public static double c(int a0) {
        return 0;
    }

    public boolean e;

    public boolean g() {
        return false;
    }

    public Yl i() {
        return null;
    }

    public <T> T z(int a0) {
        return null;
    }
}
