// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class X8 {
    public String b;

    public static class F {
        public I8 get(int a0) {
            return null;
        }

        public int size() {
            return 0;
        }
    }

    public Z.X8.F f;

    public J0_2 h;
}
