// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Position {
    public ContainerBox container;

    public boolean inclusive;

    public int index;

    public boolean isEnd() {
        return false;
    }

    public boolean isStart() {
        return false;
    }

    public void skipChildren() {
    }

    public boolean moveTo(Object a0) {
        return false;
    }

    public ContentItem node;

    public static document.model.CursorStep.PositionValue NONE;

    public int offset;

    public int paragraph;

    public Position() {
    }

    public Position(Object a0) {
    }
}
