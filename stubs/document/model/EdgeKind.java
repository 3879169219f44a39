// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class EdgeKind {
    public boolean inverted;

    public <T> T offset(float a0, float a1) {
        return null;
    }

    public float span(float a0, float a1) {
        return 0;
    }
}
