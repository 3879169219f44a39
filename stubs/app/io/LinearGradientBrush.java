// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class LinearGradientBrush extends Brush {
    public LinearGradientBrush(LinearGradientStyle a0) {
    }
}
