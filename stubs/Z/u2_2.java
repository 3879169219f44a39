// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class u2_2 {
    public u2_2(Object a0) {
    }
}
