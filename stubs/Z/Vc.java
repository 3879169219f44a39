// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public interface Vc {
    public static class C {
        public Object n() {
            return null;
        }
    }

    Z.Vc.C c();

    int F();

    int H();

    public static class X {
        public int getCount() {
            return 0;
        }
    }

    Z.Vc.X x();
}
