// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class OdtTrackedChangesWriter implements document.model.NodeFilter.Head {
    public void appendText(Object a0, String a1) {
    }

    public Object context;

    public void flushWriter() {
    }

    public app.io.ParseResult lookup(Object a0) {
        return null;
    }

    public OdtTrackedChangesWriter() {
    }

    public OdtTrackedChangesWriter(Object a0) {
    }

    public OdtTrackedChangesWriter(Object a0, String a1) {
    }

    public static void parseFormatSpec(ChangeInfo a0, String a1) {
    }

    public String readStringOrDefault(int a0) {
        return null;
    }

    public String readTextValue(app.io.Charset a0) {
        return null;
    }

    public short readUnsignedShort() {
        return 0;
    }

    public Object state;

    public void writeBytesField(String a0) {
    }

    public void writeEncodedString(short a0, Object a1, String a2) {
    }

    public void writeInt(int a0) {
    }

    public void writeShort(short a0) {
    }

    public void writeShortString(String a0, short a1) {
    }
}
