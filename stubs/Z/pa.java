// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class pa {
    public static class C {
        public static class A {
            public Integer c(int a0) {
                return null;
            }
        }

        public Z.pa.C.A a;
    }

    public Z.pa.C c;

    public app.io.Zl h;

    public <T> T L2() {
        return null;
    }

    public void M2() {
    }

    public Z.pa.O2 O2() {
        return null;
    }

    public static class O2 {
        public boolean a() {
            return false;
        }

        public static class C {
            public double a() {
                return 0;
            }
        }

        public Z.pa.O2.C c(int a0) {
            return null;
        }
    }

    public Ca P2() {
        return null;
    }

    public int Y2() {
        return 0;
    }
}
