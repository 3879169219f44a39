// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class RenderState {
    public RenderState(RenderingOptions a0, MathUtil a1) {
    }
}
