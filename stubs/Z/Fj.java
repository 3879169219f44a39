// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class Fj {
    public double b;

    public int c;

    public Fj(int a0, byte a1) {
    }
}
