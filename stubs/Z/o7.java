// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class o7 {
    public document.PrintTask n;

    public X8 a;

    public java.util.ArrayList a(boolean a0) {
        return null;
    }

    public static class K {
        public java.util.ArrayList c;
    }

    public Z.o7.K k;

    public java.util.ArrayList o;
}
