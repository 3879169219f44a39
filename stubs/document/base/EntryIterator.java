// Stand-in for a missing part of the document engine: only what its callers use.
package document.base;

public class EntryIterator {
    public document.model.FieldBlock source;
}
