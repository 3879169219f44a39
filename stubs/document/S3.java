// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class S3 extends RuntimeException {
    public static class B {
        public java.util.HashMap a;

        public Z.JB.B.B_3 b_3;

        public java.util.HashMap c;
    }

    public static document.S3.B b;

    public static class c extends Exception {
        public c(String a0, java.security.GeneralSecurityException a1) {
        }
    }
}
