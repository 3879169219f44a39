// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class ZC {
    public float a(int a0, int a1, int a2) {
        return 0;
    }

    public <T> T u(double a0, double a1, boolean a2) {
        return null;
    }
}
