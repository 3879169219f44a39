// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class DataSink {
    public document.model.Visitor.Current current;

    public document.model.CursorStep.PositionValue position() {
        return null;
    }

    public static <T> T write(byte[] a0, int a1, int a2) {
        return null;
    }
}
