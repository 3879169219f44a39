// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FieldStart extends FieldChar {
    public byte[] data;

    public FieldStart(Document a0, Object a1, int a2) {
    }

    public Document getDocument() {
        return null;
    }

    public DocumentBase getOwnerBase() {
        return null;
    }
}
