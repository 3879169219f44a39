// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class Fj {
    public Z.JB.B b;

    public double c;

    public Fj(int a0, byte a1) {
    }
}
