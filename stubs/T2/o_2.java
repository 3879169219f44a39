// Stand-in for a missing part of the document engine: only what its callers use.
package T2;

public class o_2 {
    public static class W {
        public <T> T z() {
            return null;
        }
    }

    public static T2.o_2.W w(e_2 a0) {
        return null;
    }
}
