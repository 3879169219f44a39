// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class MarkNode {
    public int getKind() {
        return 0;
    }

    public MarkNode partner;

    public document.model.CursorStep.PositionValue position;
}
