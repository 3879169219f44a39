// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class S3 extends RuntimeException {
    public static Z.JB.B b;

    public static class c {
        public c(String a0, java.security.GeneralSecurityException a1) {
        }
    }
}
