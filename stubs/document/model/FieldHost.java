// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FieldHost {
    public Story getOwnerDocument() {
        return null;
    }
}
