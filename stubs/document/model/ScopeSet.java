// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ScopeSet {
    public java.util.ArrayList items;

    public ScopeSet(Document a0) {
    }

    public PassTable table;
}
