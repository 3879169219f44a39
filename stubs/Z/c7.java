// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class c7 {
    public boolean g() {
        return false;
    }

    public static class R {
        public String b;
    }

    public Z.c7.R r;

    public Se t;

    public Se u;
}
