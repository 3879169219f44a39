// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class Yd {
    public long a;

    public float b;

    public double c;

    public double d;

    public boolean e;

    public Yd(Wd a0, float a1, boolean a2, boolean a3) {
    }
}
