// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class HatchBrush extends Brush {
    public static android.graphics.Matrix PATTERN_MATRIX;
}
