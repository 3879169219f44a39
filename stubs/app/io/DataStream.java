// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class DataStream extends IntList {
    public void close() {
    }

    public Object commit() {
        return null;
    }

    public void flush() {
    }

    public Object getLength() {
        return null;
    }

    public Object getPosition() {
        return null;
    }

    public document.model.CursorStep.PositionValue position() {
        return null;
    }

    public byte[] readAll() {
        return null;
    }

    public void setPosition(long a0) {
    }

    public static <T> T write(byte[] a0, int a1, int a2) {
        return null;
    }
}
