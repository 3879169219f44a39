// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class AttributeFilter {
    public boolean accept(AttributeEvent a0) {
        return false;
    }
}
