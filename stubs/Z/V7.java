// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class V7 {
    public static class A {
        public void add(s6 a0) {
        }
    }

    public Z.V7.A a;

    public G7 b;
}
