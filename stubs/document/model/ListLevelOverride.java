// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ListLevelOverride {
    public Object hasStart;

    public ListLevelOverride(DocumentBase a0, int a1) {
    }

    public Object startValue;
}
