// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TextAtom {
    public TextAtom() {
    }

    public TextAtom(OdtTrackedChangesWriter a0, String a1, Object a2) {
    }

    public document.model.ShapeInfo.Extent extent;

    public FontLookup getFontInfo() {
        return null;
    }

    public app.io.GlyphTable getGlyphTable() {
        return null;
    }

    public document.model.TextAtom.State getState() {
        return null;
    }

    public document.model.Block.Host host;

    public void layout() {
    }

    public app.io.LayoutRecord layoutRecord;

    public static class State implements app.io.StreamState {
        public Object dirty;

        public app.io.NumericOption getSwitch(String a0) {
            return null;
        }

        public boolean hasSwitch(String a0) {
            return false;
        }
    }
}
