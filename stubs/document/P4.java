// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class P4 {
    public static class D {
        public static java.security.Signature g(document.P4.d a0, u3.a_2 a1, java.security.PublicKey a2) {
            return null;
        }
    }

    public static document.P4.D d;

    public static class d {
        public Z.JB.B.B_3 b_3;
    }
}
