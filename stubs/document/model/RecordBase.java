// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RecordBase {
    public ElementProps attributes;

    public Object codes;

    public byte[] getData() {
        return null;
    }

    public int getFlags() {
        return 0;
    }

    public int getRecordType() {
        return 0;
    }

    public int getTypeCode() {
        return 0;
    }

    public engine.PathRenderer.Header header;

    public document.model.ColumnSource.Input input;

    public Object insert(int a0, Object a1) {
        return null;
    }

    public java.util.ArrayList items;

    public Object name;

    public <T> T read(byte[] a0) {
        return null;
    }

    public void readFrom(app.io.RawSource a0) {
    }

    public void readHeader(app.io.RawSource a0) {
    }

    public RecordValue readRecord(app.io.RawSource a0) {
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

    public void writeHeader(FontSpecHolder a0) {
    }

    public void writeTo(FontSpecHolder a0) {
    }
}
