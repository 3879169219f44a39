// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ColorModifier extends DoubleAttributeNode {
    public DoubleAttributeNode newInstance() {
        return null;
    }

    public app.io.ByteState apply(app.io.ByteState a0) {
        return null;
    }

    public void applyMatrix(app.io.Matrix2 a0) {
    }

    public ColorModifier() {
    }

    public ColorModifier(int a0) {
    }

    public Context22 duplicate() {
        return null;
    }

    public document.model.EntryTextFilter.Figures figures;

    public static PathData fromBounds(app.io.Bounds2 a0) {
        return null;
    }

    public int kind() {
        return 0;
    }

    public void writeTo(String a0, XmlWriter a1) {
    }
}
