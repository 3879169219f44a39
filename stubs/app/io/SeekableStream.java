// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class SeekableStream {
    public double getPosition() {
        return 0;
    }

    public document.model.CursorStep.PositionValue position() {
        return null;
    }

    public Object seek(double a0) {
        return null;
    }

    public <T> T size() {
        return null;
    }

    public long tell() {
        return 0;
    }
}
