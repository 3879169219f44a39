// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class StateReader extends WrappedSource {
    public Bounds2 readBounds() {
        return null;
    }

    public Object readByteArray() {
        return null;
    }

    public ColorValue readColor() {
        return null;
    }

    public int readInt() {
        return 0;
    }

    public long readLong() {
        return 0;
    }

    public Matrix2 readMatrix() {
        return null;
    }

    public short readShort() {
        return 0;
    }

    public String readString(int a0) {
        return null;
    }

    public int readUShort() {
        return 0;
    }

    public short readWord() {
        return 0;
    }

    public boolean skip(int a0) {
        return false;
    }

    public RawSource source;

    public StateReader(Object a0, int a1) {
    }

    public TextSink stream;
}
