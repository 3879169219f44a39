// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Line {
    public void applyOffset(double a0) {
    }

    public document.model.LineMetrics metrics;

    public ListRange range;

    public double spaceWidth;

    public ListRange trimmed;

    public boolean visible;

    public double wordWidth;

    public Object x;

    public double y;
}
