// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class c extends RuntimeException {
    public c(String a0, java.io.IOException a1) throws java.security.NoSuchAlgorithmException {
    }
}
