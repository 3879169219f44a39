// Stand-in for a missing part of the document engine: only what its callers use.
package drawing;

public class ShapeWriter {
    public int chainCount;

    public document.model.ParseContext context;

    public static boolean isChainHead(document.model.ShapeBase a0) {
        return false;
    }

    public Object pictureWriter;

    public ShapeWriter(int a0, byte a1) {
    }

    public Object writeListPicture(document.model.Shape a0) {
        return null;
    }

    public void writeShapeBody(document.model.Shape a0) {
    }

    public void writeShapeEnd(Object a0) {
    }

    public void writeShapeProperties(document.model.Shape a0, boolean a1) {
    }

    public void writeShapeStart(Object a0) {
    }
}
