// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FontSpecHolder {
    public void addSource(String a0) {
    }

    public document.Document2 document;

    public FontSpecHolder() {
    }

    public FontSpecHolder(byte a0) {
    }

    public java.util.ArrayList items;

    public app.io.IntList owner;

    public <T> T resolve(ResolveRequest a0) {
        return null;
    }

    public Settings settings;

    public Object sources;

    public Marker target;

    public void writeByte(byte a0) {
    }

    public void writeInt(int a0) {
    }
}
