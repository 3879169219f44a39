// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class Shape {
    public Shape next;

    public String getAlternativeText() {
        return null;
    }

    public long getCoordOrigin() {
        return 0;
    }

    public Object getCoordSize() {
        return null;
    }

    public int getFlip() {
        return 0;
    }

    public document.model.ElementResult.FrameValue getFrame() {
        return null;
    }

    public int getFrameKind() {
        return 0;
    }

    public int getNodeType() {
        return 0;
    }

    public <T> T getProperty(int a0) {
        return null;
    }

    public int getShapeId() {
        return 0;
    }

    public int getShapeType() {
        return 0;
    }

    public boolean isGroup() {
        return false;
    }

    public boolean isImageOnly() {
        return false;
    }

    public boolean isOle() {
        return false;
    }

    public byte layer;

    public document.model.NodeProperties properties;

    public void setCoordOriginX(int a0) {
    }

    public void setCoordOriginY(int a0) {
    }

    public void setCoordSize(Object a0) {
    }

    public void setShapeId(Object a0) {
    }

    public void setShapeType(int a0) {
    }
}
