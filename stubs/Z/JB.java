// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public interface JB {
    Object a(int a0);

    public static class B extends app.io.V3_2 implements app.io.Bm {
        public java.util.ArrayList a;

        public static class B_3 extends document.U3.b {
            public boolean contains(T2.n a0) {
                return false;
            }
        }

        public Z.JB.B.B_3 b_3;

        public java.util.HashMap c;

        public boolean d;

        public void j(java.security.AlgorithmParameters a0, T2.e_2 a1) throws java.io.IOException {
        }

        public int size() {
            return 0;
        }
    }

    Z.JB.B b = null;

    app.io.v2 b();

    Object c(int a0);

    void d(int a0, l_2 a1);

    n3_2 e();

    app.io.Nm f();

    Object g(int a0);

    app.io.Ql K();

    void onResult(boolean a0, String a1, Object a2);

    void t();

    void W(g8 a0);

    boolean w();
}
