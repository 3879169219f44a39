// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StyleBase {
    public LevelFormat getItem(int a0) {
        return null;
    }

    public LevelFormat getOptionalItem(int a0) {
        return null;
    }

    public static int indexOf(StyleBase a0) {
        return 0;
    }

    public Object keyFor(int a0) {
        return null;
    }

    public document.model.StyleBase.NodeValue node;

    public static class NodeValue extends document.DiagramShape {
        public Object extra;

        public NoteReference getNote() {
            return null;
        }

        public int getShapeKind() {
            return 0;
        }

        public int getType() {
            return 0;
        }

        public document.model.StyleBase.NodeValue next() {
            return null;
        }

        public boolean shouldSkip() {
            return false;
        }

        public TimeMarkSet target;
    }

    public app.io.IntList owner;

    public static class Scratch {
        public Object key;
    }

    public document.model.StyleBase.Scratch scratch() {
        return null;
    }

    public LevelFormat select(int a0, LevelFormat[] a1) {
        return null;
    }

    public app.document.ShapeNode shape;

    public static class ShapeValue {
        public document.model.HeaderFooterTypes.Name getName(int a0, String a1) {
            return null;
        }

        public app.io.StateFactory paths;

        public Object segments;

        public Object target;
    }

    public app.document.ShapeNode style;

    public StyleBase() {
    }

    public StyleBase(Object a0) {
    }

    public Object value;
}
