// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class Wd {
    public boolean a;

    public Z.JB.B b;

    public Z.JB.B b() {
        return null;
    }

    public double c;
}
