// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class HslColor {
    public document.model.HslColor.ColorValueValue colorValue;

    public static class ColorValueValue {
        public Object value;
    }

    public java.util.ArrayList getChildren() {
        return null;
    }

    public HslColor(app.io.ByteState a0) {
    }

    public static class Hue {
        public void apply(Object a0) {
        }

        public app.io.Guard copy() {
            return null;
        }
    }

    public document.model.HslColor.Hue hue;

    public double hueShift;

    public double saturationShift;

    public app.io.ByteState toColor() {
        return null;
    }
}
