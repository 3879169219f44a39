// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class RgbColor {
    public Object getBlue() {
        return null;
    }

    public Object getGreen() {
        return null;
    }

    public Object getRed() {
        return null;
    }
}
