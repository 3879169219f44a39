// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LinkTarget {
    public <T> T getFormat() {
        return null;
    }
}
