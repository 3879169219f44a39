// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ShapeSides {
    public static class Primary {
        public HueOffsetModifier offset;
    }

    public app.io.ShapeSides.Primary primary;

    public static class Secondary {
        public HueOffsetModifier offset;
    }

    public app.io.ShapeSides.Secondary secondary;
}
