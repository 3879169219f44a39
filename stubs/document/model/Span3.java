// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Span3 extends Node3 {
    public Context2 getBox() {
        return null;
    }

    public int getKey() {
        return 0;
    }

    public SpacingItem getSpacingItem() {
        return null;
    }

    public Object next;

    public Span3 partner;

    public Context2 previous;

    public Object setContainer(ChildList a0) {
        return null;
    }

    public Object setSpacingItem(SpacingItem a0) {
        return null;
    }
}
