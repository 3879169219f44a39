// Stand-in for a missing part of the document engine: only what its callers use.
package common;

public class StrokeOffset {
    public StrokeOffset(float a0, float a1) {
    }
}
