// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class NameIndex implements app.api.ApiWriterState.PageWriter {
    public void writePath(Path2 a0) {
    }

    public Object flags;

    public String format(int a0, String a1) {
        return null;
    }

    public <T> T get(int a0) {
        return null;
    }

    public int indexOf(String a0) {
        return 0;
    }

    public int length;

    public int lookup(String a0) {
        return 0;
    }

    public String lookup(int a0, String a1) {
        return null;
    }

    public String toXmlValue(int a0, String a1) {
        return null;
    }

    public NameMap map;

    public int match(String a0) {
        return 0;
    }

    public NameIndex(Object a0, PartWriter a1) {
    }

    public NameIndex(String[] a0) {
    }

    public int size() {
        return 0;
    }

    public void startPage(float a0, float a1, Object a2) {
    }

    public Object writeElement(Declaration a0) {
        return null;
    }

    public void writeLinkTarget(Object a0, String a1) {
    }

    public Object writeNode(Load a0) {
        return null;
    }

    public PartWriter writer;

    public Object writeText(Invoke a0) {
        return null;
    }
}
