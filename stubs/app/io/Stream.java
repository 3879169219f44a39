// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Stream extends StrokeStyle {
    public int alignment;

    public Object color;

    public Object compoundArray;

    public Object dashCap;

    public Object dashOffset;

    public Object dashStyle;

    public Object endCap;

    public ByteState fill;

    public int kind;

    public LineInfo lineInfo;

    public Object lineJoin;

    public double lineWidth;

    public Object miterLimit;

    public StreamState paint;

    public void setDashPattern(float[] a0) {
    }

    public void setStyle(int a0) {
    }

    public Object startCap;

    public Stream(ByteState a0) {
    }

    public Stream copy() {
        return null;
    }

    public Stream(Object a0, float a1) {
    }

    public int type;

    public float width;

    public void writeCommand(int a0) {
    }

    public void writeFloats(float[] a0) {
    }
}
