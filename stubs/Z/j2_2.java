// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class j2_2 {
    public X_2 c0() {
        return null;
    }
}
