// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class Ca {
    public B6 d0() {
        return null;
    }
}
