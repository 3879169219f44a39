// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class U3 {
    public static class a_2 extends u0.b {
        public a_2(java.security.Signature a0, java.security.Signature a1) {
        }
    }

    public static class b {
        public java.security.Signature e(u3.a_2 a0) {
            return null;
        }
    }
}
