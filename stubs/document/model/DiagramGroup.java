// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DiagramGroup {
    public java.util.ArrayList children;

    public Object duplicate() {
        return null;
    }
}
