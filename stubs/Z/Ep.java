// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class Ep {
    public static class M {
        public <T> T z(int a0) {
            return null;
        }
    }

    public static Z.Ep.M m;
}
