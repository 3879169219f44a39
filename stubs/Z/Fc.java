// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class Fc {
    public int D() {
        return 0;
    }

    public boolean E() {
        return false;
    }

    public boolean g() {
        return false;
    }

    public Z.Fc.TValue t() {
        return null;
    }

    public static class TValue {
        public static class A {
            public Integer c(int a0) {
                return null;
            }
        }

        public Z.Fc.TValue.A a;
    }

    public static class X {
        public C_2 b(int a0) {
            return null;
        }

        public int getCount() {
            return 0;
        }
    }

    public Z.Fc.X x() {
        return null;
    }
}
