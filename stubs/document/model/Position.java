// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Position {
    public ContainerBox container;

    public Object inclusive;

    public int index;

    public document.model.StyleBase.NodeValue node;

    public static document.model.CursorStep.PositionValue NONE;

    public int offset;

    public int paragraph;

    public Position() {
    }

    public Position(Object a0) {
    }
}
