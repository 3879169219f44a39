// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class B3 {
    public static class A_2 {
        public boolean a;
    }

    public static document.B3.A_2 a_2;

    public static double c;

    public static class c {
        public boolean a;

        public boolean a(T2.n a0) {
            return false;
        }
    }
}
