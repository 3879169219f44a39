// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PropertyStream {
    public app.io.SizeMarker sizeMarker;

    public void writeByte(byte a0) {
    }

    public void writeByteEntry(int a0, int a1) {
    }

    public void writeIntEntry(int a0, Object a1) {
    }

    public void writeNumber(Object a0) {
    }

    public void writeShort(short a0) {
    }

    public void writeShortEntry(int a0, int a1) {
    }
}
