// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FieldSpec {
    public String entryIdentifier;

    public Object entryType;

    public boolean hasEntryIdentifier() {
        return false;
    }

    public String letterRange;
}
