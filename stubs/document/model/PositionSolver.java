// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PositionSolver {
    public boolean isWrapping() {
        return false;
    }

    public float limitWidth(float a0) {
        return 0;
    }

    public long measure(float a0, boolean a1) {
        return 0;
    }
}
