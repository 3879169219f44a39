// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class Wd {
    public long a;

    public long b;

    public double b() {
        return 0;
    }

    public float c;
}
