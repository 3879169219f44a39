// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class b3_2 {
    public b3_2() {
    }

    public Integer d;

    public int getType() {
        return 0;
    }

    public boolean i() {
        return false;
    }
}
