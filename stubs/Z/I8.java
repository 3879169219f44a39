// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class I8 {
    public int getType() {
        return 0;
    }
}
