// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LineFill extends AbstractValue {
    public LineFill copy() {
        return null;
    }

    public app.io.StreamState createState(ShapeInput a0) {
        return null;
    }

    public byte[] getData() {
        return null;
    }

    public app.io.ByteState getFillColor() {
        return null;
    }

    public int getFillType() {
        return 0;
    }

    public double getRatio() {
        return 0;
    }

    public ModelElement owner;

    public Object setColor(app.io.ByteState a0) {
        return null;
    }
}
