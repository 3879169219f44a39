// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CustomShapeWriter {
    public WriterContext context;

    public CustomShapeWriter(int a0) {
    }

    public String formatCoordinate(Object a0, boolean a1) {
        return null;
    }

    public Object formatHandlePosition(ShapeNode a0, HandleCoordinate a1, boolean a2) {
        return null;
    }

    public Object geometry;

    public void writeHandleRange(String a0, ShapeNode a1, HandleBound a2, boolean a3) {
    }

    public void writePair(String a0, Object a1, Object a2) {
    }

    public XmlWriter writer;

    public void writeTextAreas(ShapeNode a0) {
    }

    public Object writeTriple(String a0, Object a1, Object a2, Object a3) {
        return null;
    }
}
