// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Measure {
    public static class AnchorValue {
        public int placement;
    }

    public static class BlockValue {
        public int state;
    }

    public app.io.ValueHolderList context;

    public document.model.Measure.AnchorValue findAnchor(Object a0) {
        return null;
    }

    public document.model.Measure.BlockValue findBlock(Object a0) {
        return null;
    }

    public document.model.Measure.ShapeValue findShape(ShapeNode2 a0) {
        return null;
    }

    public Object inField;

    public Measure(int a0) {
    }

    public static ResolveRequest resolve(ShapeNode2 a0, Object a1) {
        return null;
    }

    public static class ShapeValue {
        public int state;
    }

    public CharFormat getCharFormat(ShapeNode2 a0) {
        return null;
    }
}
