// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ItemSpec {
    public Object getLabels() {
        return null;
    }

    public FieldBlock source;
}
