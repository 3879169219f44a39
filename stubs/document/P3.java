// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class P3 {
    public static class a_2 {
        public java.security.AlgorithmParameters i(Object a0) throws java.security.NoSuchAlgorithmException {
            return null;
        }
    }
}
