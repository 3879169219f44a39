// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ShapeBase extends FillFormat {
    public ShapeBase copy() {
        return null;
    }

    public byte[] getData() {
        return null;
    }

    public int getFillMode() {
        return 0;
    }

    public int getKind() {
        return 0;
    }

    public int getNextShapeId() {
        return 0;
    }

    public double getScale() {
        return 0;
    }

    public int getShapeType() {
        return 0;
    }

    public app.io.Utils.ByteState getStateType(ShapeInput a0) {
        return null;
    }

    public AttributeSet getStyleAttributes(ShapeInput a0) {
        return null;
    }

    public app.io.Utils.StreamState render(ShapeInput a0) {
        return null;
    }

    public void setScale(double a0) {
    }

    public void setShapeProperty(int a0, int a1) {
    }

    public ShapeBase() {
    }

    public ShapeBase(float a0, float a1) {
    }
}
