// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class HyperlinkStorage {
    public int base() {
        return 0;
    }

    public app.io.RawSource context;

    public String readTextValue(app.io.Charset a0) {
        return null;
    }

    public Object state;

    public void writeBytesField(String a0) {
    }

    public void writeEncodedString(short a0, Object a1, String a2) {
    }

    public void writeShort(short a0) {
    }

    public void writeShortString(String a0, short a1) {
    }
}
