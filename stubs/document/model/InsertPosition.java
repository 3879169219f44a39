// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class InsertPosition {
    public LinkedNode anchor;

    public document.model.CursorStep.PositionValue position;

    public int storyType;

    public Row target;
}
