// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FieldArgument {
    public String getText(boolean a0) {
        return null;
    }

    public NodeRange range;
}
