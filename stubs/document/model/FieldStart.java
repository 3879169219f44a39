// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FieldStart extends FieldChar {
    public byte[] data;

    public boolean dirty;

    public FieldStart(Document a0, Object a1, int a2) {
    }

    public int fieldType;

    public Document getDocument() {
        return null;
    }

    public DocumentBase getOwnerBase() {
        return null;
    }

    public boolean locked;
}
