// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CommentRangeStart {
    public int getPlacement() {
        return 0;
    }

    public int id;
}
