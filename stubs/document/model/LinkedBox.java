// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LinkedBox extends Node {
    public ChildList childHead;

    public boolean isEmpty() {
        return false;
    }

    public boolean needsRedraw;

    public LinkedBox next;
}
