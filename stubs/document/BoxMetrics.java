// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class BoxMetrics {
    public float getHeight() {
        return 0;
    }

    public long getLocation() {
        return 0;
    }

    public float getWidth() {
        return 0;
    }
}
