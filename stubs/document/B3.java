// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class B3 {
    public static class A_2 {
        public java.util.HashSet a;
    }

    public static document.B3.A_2 a_2;

    public static document.B3.CValue c;

    public static class c {
        public document.P3.a_2 a;

        public javax.crypto.Cipher a(T2.n a0) {
            return null;
        }
    }

    public static class CValue {
        public static class B_3 {
            public String get(T2.n a0) {
                return null;
            }
        }

        public document.B3.CValue.B_3 b_3;
    }
}
