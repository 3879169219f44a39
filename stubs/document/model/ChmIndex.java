// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ChmIndex {
    public ChmEntry getEntry(String a0) {
        return null;
    }
}
