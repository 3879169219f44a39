// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RecordBase {
    public void reset() {
    }

    public ElementProps attributes;

    public Object codes;

    public Object extraBlock;

    public byte[] getData() {
        return null;
    }

    public int getFlags() {
        return 0;
    }

    public int getKind() {
        return 0;
    }

    public int getRecordType() {
        return 0;
    }

    public int getTypeCode() {
        return 0;
    }

    public engine.PathRenderer.Header header;

    public Object headerBlock;

    public document.model.ColumnSource.Input input;

    public Object insert(int a0, Object a1) {
        return null;
    }

    public java.util.ArrayList items;

    public String name;

    public void onRecord(int a0, int a1, ByteStringValue a2) {
    }

    public <T> T read(byte[] a0) {
        return null;
    }

    public app.io.Bounds2 readBounds() {
        return null;
    }

    public void readFrom(app.io.RawSource a0, Object a1) {
    }

    public void readFrom(app.io.RawSource a0) {
    }

    public void readHeader(app.io.RawSource a0) {
    }

    public int readInt() {
        return 0;
    }

    public RecordValue readRecord(app.io.RawSource a0) {
        return null;
    }

    public short readShort() {
        return 0;
    }

    public String readString(int a0) {
        return null;
    }

    public RecordValue readValue(app.io.RawSource a0) {
        return null;
    }

    public RecordBase() {
    }

    public RecordBase(Object a0) {
    }

    public RecordBase(int a0, int a1) {
    }

    public Object secondUid;

    public Object uid;

    public document.model.NoteArea.Last write(app.io.RawSource a0) {
        return null;
    }

    public void write(RecordWriter a0) {
    }

    public void writeHeader(Object a0) {
    }

    public void writeTo(FontSpecHolder a0) {
    }

    public int writeTo(app.io.RawSource a0) {
        return 0;
    }
}
