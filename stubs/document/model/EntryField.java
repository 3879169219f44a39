// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class EntryField extends UnresolvedSeqField {
    public String nameOf(int a0, String a1) {
        return null;
    }
}
