/*
 * Static float and packed-long tables for shape geometry, plus a helper that reads a stroke offset
 * from one side of a ShapeSides value.
 */
package app.io;

public abstract class ShapeConstants {

    public static final float[] CONTROL_POINTS_A = {-1.5f, 3.0f, 0.0f, 0.0f, 1.5f, 3.0f};
    public static final float[] CONTROL_POINTS_B = {-1.5f, 3.0f, 0.0f, 0.0f, 1.5f, 3.0f, 0.0f, 1.8000001f};
    public static final float[] CONTROL_POINTS_C = {0.0f, -1.5f, 1.5f, 0.0f, 0.0f, 1.5f, -1.5f, 0.0f};
    public static final float[] STOPS = {0.65f, 1.0f, 1.68f};
    /**
     * Three rows of three float pairs, each pair packed into one long by PackedLong.pack;
     * OFFSETS_TABLE and SCALE_TABLE use the same 3 by 3 layout.
     */
    public static final long[][] PACKED_TABLE = {{PackedLong.pack(0.7f, 0.75f), PackedLong.pack(0.7f, 1.1f), PackedLong.pack(0.7f, 1.6f)}, {PackedLong.pack(1.0f, 0.65f), PackedLong.pack(0.97f, 1.0f), PackedLong.pack(1.0f, 1.5f)}, {PackedLong.pack(1.4f, 0.65f), PackedLong.pack(1.4f, 0.97f), PackedLong.pack(1.4f, 1.4f)}};
    public static final float[][] OFFSETS_TABLE = {{0.0f, -0.3f, 0.6f}, {0.33f, 0.0f, -0.4f}, {0.33f, 0.2f, 0.0f}};
    public static final float[][] SCALE_TABLE = {{0.6f, 1.5f, 2.0f}, {0.6f, 1.0f, 1.4f}, {0.6f, 0.8f, 1.0f}};

    public static float selectWidth(boolean range, ShapeSides lineData) {
        // range picks the primary side's offset when true and the secondary side's when false.
        HueOffsetModifier strokeData = range
                ? lineData.primary.offset
                : lineData.secondary.offset;
        // A value that is not a HueOffsetModifier, null included since isInstance rejects null,
        // falls through to 0.0f.
        if (!HueOffsetModifier.class.isInstance(strokeData)) {
            strokeData = null;
        }
        if (strokeData != null) {
            return strokeData.offset;
        } else {
            return 0.0f;
        }
    }
}
