// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ByteReader {
    public boolean advance() {
        return false;
    }

    public ByteReader(Object a0, Object a1) {
    }

    public byte readByte() {
        return 0;
    }

    public short readShort() {
        return 0;
    }

    public Object readValue() {
        return null;
    }

    public boolean skip(int a0) {
        return false;
    }

    public String text;

    public int type;
}
