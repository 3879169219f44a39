// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class Qd {
    public Qd(V7 a0, l4_2 a1) {
    }
}
