// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FieldContainer {
    public Context2 findAncestor(int a0) {
        return null;
    }
}
