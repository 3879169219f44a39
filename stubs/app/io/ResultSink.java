// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ResultSink {
    public String add(Object a0) {
        return null;
    }

    public void clear(ColorValue a0) {
    }

    public Object pending;

    public Path2 record;

    public ResultSink(Object a0, ClipState a1, GraphicsState a2) {
    }
}
