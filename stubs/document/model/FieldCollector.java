// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FieldCollector {
    public java.util.ArrayList collect(Document a0) {
        return null;
    }

    public FieldCollector(int a0) {
    }

    public document.model.Anchor.Fields fields;

    public java.util.HashMap fieldsByStart;
}
