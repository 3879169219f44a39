// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Angle {
    public Angle() {
    }

    public Angle(double a0) {
    }

    public static <T> T copy() {
        return null;
    }

    public double getDegrees() {
        return 0;
    }

    public double value;

    public <T> T value() {
        return null;
    }
}
