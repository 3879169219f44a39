// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RecordStream extends OdtTrackedChangesWriter implements document.model.SingleTypeNode.Info {
    public Object author;

    public Object context;

    public Object date;

    public Object encoding;

    public void flushWriter() {
    }

    public app.io.RawSource input;

    public String readString(int a0) {
        return null;
    }

    public String readStringOrDefault(int a0) {
        return null;
    }

    public String readTextValue(app.io.Charset a0) {
        return null;
    }

    public RecordStream() {
    }

    public RecordStream(Document a0) {
    }

    public RecordStream(String[] a0, Object a1) {
    }

    public void skipRecord() {
    }

    public int skipTwoInts() {
        return 0;
    }

    public Object state;

    public void writeBytesField(String a0) {
    }

    public void writeEncodedString(short a0, app.io.Charset a1, String a2) {
    }

    public void writeInt(int a0) {
    }

    public void writeShort(short a0) {
    }

    public void writeShortString(String a0, short a1) {
    }
}
