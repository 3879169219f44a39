// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface Indexable {
    int addEntry(ElementEntry a0);

    ElementEntry getEntry(int a0);
}
