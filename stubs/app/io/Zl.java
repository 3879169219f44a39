// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Zl extends f1_2 {
    public Z.b7 a() {
        return null;
    }

    public static Z.JB.B b(int a0) {
        return null;
    }

    public static class C {
        public app.io.Zl.C.EValue e() {
            return null;
        }

        public static class EValue {
            public int b;
        }
    }

    public static app.io.Zl.C c(int a0) {
        return null;
    }

    public static class E {
        public int[] e;
    }

    public app.io.Zl.E e;

    public int g() {
        return 0;
    }

    public Yl i() {
        return null;
    }

    public <T> T z(int a0) {
        return null;
    }
}
