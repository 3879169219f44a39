// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Box extends FieldRange {
    public Box(Object a0, Object a1) {
    }

    public Box(Object a0, Object a1, Object a2) {
    }

    public Box(Object a0, boolean a1, Object a2, boolean a3, Object a4) {
    }

    public Object column;

    public static Box EMPTY;

    public TextPosition end;

    public TextSpan getSpan() {
        return null;
    }

    public Document2 getDocument() {
        return null;
    }

    public Document2 getOwner() {
        return null;
    }

    public boolean isBlank() {
        return false;
    }

    public boolean isEmpty() {
        return false;
    }

    public boolean isHidden() {
        return false;
    }

    public boolean isInvalid() {
        return false;
    }

    public java.util.Iterator iterator() {
        return null;
    }

    public static common.DateTime normalize() {
        return null;
    }

    public document.model.CursorStep.PositionValue position;

    public Document2 range() {
        return null;
    }

    public FieldBlock source;

    public Matcher2 start;

    public static class Tree {
        public boolean contains(document.model.CursorStep.PositionValue a0) {
            return false;
        }
    }

    public document.model.Box.Tree tree;

    public void render(DocumentVisitor a0, ExecutionOptions a1) {
    }
}
