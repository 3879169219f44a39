// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class s6 {
    public boolean a(cd a0) {
        return false;
    }
}
