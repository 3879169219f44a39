// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class WordmlPart {
    public boolean advance(boolean a0) {
        return false;
    }

    public document.model.RecordHandler.CursorValue cursor;

    public boolean matchesElement(int a0, String a1) {
        return false;
    }

    public String readAttribute(String a0, String a1) {
        return null;
    }

    public boolean readBoolean() {
        return false;
    }

    public int readInt() {
        return 0;
    }

    public Object readLongValue() {
        return null;
    }

    public String readString() {
        return null;
    }

    public boolean skip() {
        return false;
    }
}
