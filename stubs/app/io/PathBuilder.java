// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class PathBuilder {
    public void close() {
    }

    public void cubicTo(float a0, float a1, float a2, float a3, float a4, float a5) {
    }

    public void lineTo(float a0, float a1) {
    }

    public void moveTo(float a0, float a1) {
    }
}
