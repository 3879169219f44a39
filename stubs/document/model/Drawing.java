// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Drawing extends app.io.IntList {
    public Drawing() {
    }

    public Drawing(Document2 a0, byte a1) {
    }

    public int anchorType;

    public ElementProps attributes;

    public static class CoordSize {
        public int getHeight() {
            return 0;
        }

        public int getWidth() {
            return 0;
        }
    }

    public Object deepClone(boolean a0) {
        return null;
    }

    public DisplayValue display;

    public Object from;

    public Object getAncestor(int a0) {
        return null;
    }

    public int getBaseId() {
        return 0;
    }

    public int getCoordHeight() {
        return 0;
    }

    public document.model.Drawing.CoordSize getCoordSize() {
        return null;
    }

    public int getCoordWidth() {
        return 0;
    }

    public Object getDescription() {
        return null;
    }

    public int getHorizontalRelation() {
        return 0;
    }

    public Object getHyperlink() {
        return null;
    }

    public int getLeft() {
        return 0;
    }

    public Object getNodeTracker() {
        return null;
    }

    public LayoutNodeBase getParent() {
        return null;
    }

    public <T> T getParentContainer() {
        return null;
    }

    public <T> T getProperty(int a0) {
        return null;
    }

    public Drawing getRootGroup() {
        return null;
    }

    public int getRotation() {
        return 0;
    }

    public int getShapeId() {
        return 0;
    }

    public int getShapeType() {
        return 0;
    }

    public Object getStartMarker() {
        return null;
    }

    public String getTargetFrame() {
        return null;
    }

    public int getTextBoxId() {
        return 0;
    }

    public String getTitle() {
        return null;
    }

    public int getTop() {
        return 0;
    }

    public int getVerticalRelation() {
        return 0;
    }

    public int getZIndex() {
        return 0;
    }

    public int getZOrder() {
        return 0;
    }

    public static class Graphic extends ChartSpace {
        public int getGraphicType() {
            return 0;
        }
    }

    public document.model.Drawing.Graphic graphic;

    public boolean hasChildCoordinates() {
        return false;
    }

    public boolean hasText() {
        return false;
    }

    public boolean isGroup() {
        return false;
    }

    public boolean isImage() {
        return false;
    }

    public boolean isInline() {
        return false;
    }

    public boolean isLinkable() {
        return false;
    }

    public boolean isOleObject() {
        return false;
    }

    public boolean isTopLevel() {
        return false;
    }

    public Object markAttributes;

    public ShapePropertyCollection properties;

    public StyleOps props;

    public String remove() {
        return null;
    }

    public void setContent(String a0) {
    }

    public int setFlag(int a0) {
        return 0;
    }

    public int setFlag(int a0, boolean a1) {
        return 0;
    }

    public void setHeight(double a0, boolean a1) {
    }

    public void setHorizontalAnchor(int a0) {
    }

    public void setHost(int a0) {
    }

    public void setLeft(double a0) {
    }

    public void setShapeProperty(int a0, Boolean a1) {
    }

    public void setShapeType(int a0) {
    }

    public void setTop(double a0) {
    }

    public void setVerticalAnchor(int a0) {
    }

    public void setWidth(double a0, boolean a1) {
    }

    public void setZOrder(int a0) {
    }

    public Object to;

    public long toAbsolute(Object a0) {
        return 0;
    }

    public boolean hasContent() {
        return false;
    }

    public document.model.StyleBase.NodeValue node;
}
