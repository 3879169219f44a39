// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DocVarSet {
    public util.EntryMap entries;
}
