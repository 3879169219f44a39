// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FieldStart {
    public document.model.LayoutBase.Data data;

    public boolean dirty;

    public int fieldType;

    public Document getDocument() {
        return null;
    }

    public DocumentBase getOwnerBase() {
        return null;
    }

    public boolean locked;
}
