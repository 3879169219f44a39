// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class t7 {
    public SC a;

    public Z.JB.B b;

    public double c;

    public boolean d;
}
