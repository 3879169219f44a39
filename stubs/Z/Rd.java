// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class Rd {
    public Rd(long a0, dd a1) {
    }
}
