// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class l4_2 {
    public double c;

    public double d;

    public double e;

    public double f;

    public double g;
}
