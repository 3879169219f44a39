// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ElementBase extends ParentNode {
    public Object getTheme() {
        return null;
    }

    public void replaceWith(ChartLayer a0) {
    }

    public boolean canContain(ContentItem a0) {
        return false;
    }

    public int acceptNode(DocumentVisitor a0) {
        return 0;
    }

    public int acceptDrawing(DocumentVisitor a0) {
        return 0;
    }

    public app.io.Bounds2 adjustBounds(app.io.Bounds2 a0) {
        return null;
    }

    public int anchorType;

    public void applyOptions(ConvertOptions a0) {
    }

    public AttributeMap attributes;

    public int cellId;

    public DisplayValue display;

    public document.model.ElementBase.DrawingValue drawing;

    public static class DrawingValue {
        public int getDrawingType() {
            return 0;
        }
    }

    public ElementBase() {
    }

    public ElementBase(Document2 a0, byte a1) {
    }

    public static OwnerProvider format;

    public static class FormattingValue {
        public CompositeStyle getComposite() {
            return null;
        }

        public boolean isFlagged() {
            return false;
        }
    }

    public int frameId;

    public document.model.ElementBase.GeometryValue geometry;

    public static class GeometryValue {
        public int getKindCode() {
            return 0;
        }
    }

    public int getAlignH() {
        return 0;
    }

    public Object getAltText() {
        return null;
    }

    public Anchor getAnchor() {
        return null;
    }

    public Object getBaseName() {
        return null;
    }

    public Object getBottomDist() {
        return null;
    }

    public int getCellCount() {
        return 0;
    }

    public Object getChildAt(int a0) {
        return null;
    }

    public Object getDefaultProperty(int a0) {
        return null;
    }

    public Object getDirectory() {
        return null;
    }

    public String getDisplayText() {
        return null;
    }

    public Document getDocument() {
        return null;
    }

    public ElementBase getFallback() {
        return null;
    }

    public int getFlip() {
        return 0;
    }

    public document.model.ElementBase.FormattingValue getFormatting() {
        return null;
    }

    public Object getFrameHeight() {
        return null;
    }

    public Object getFrameWidth() {
        return null;
    }

    public int getHeight() {
        return 0;
    }

    public double getHeightValue() {
        return 0;
    }

    public double getHorizontalOffset() {
        return 0;
    }

    public Object getHyperlink() {
        return null;
    }

    public int getId() {
        return 0;
    }

    public InsetBox getInsets() {
        return null;
    }

    public int getKind() {
        return 0;
    }

    public String getLabelText() {
        return null;
    }

    public int getLayoutFlags() {
        return 0;
    }

    public int getLayoutMode() {
        return 0;
    }

    public int getLeft() {
        return 0;
    }

    public int getLeftDist() {
        return 0;
    }

    public document.model.NodeWrapper.LevelValue getLevel(Integer a0) {
        return null;
    }

    public int getLevel() {
        return 0;
    }

    public Object getLink() {
        return null;
    }

    public int getLinkedId() {
        return 0;
    }

    public Object getLinkPath() {
        return null;
    }

    public String getLinkText() {
        return null;
    }

    public document.model.ElementBase.Master getMaster() {
        return null;
    }

    public String getName() {
        return null;
    }

    public Object getNested() {
        return null;
    }

    public int getNodeType() {
        return 0;
    }

    public Document getOwnerDocument() {
        return null;
    }

    public long getPackedSize() {
        return 0;
    }

    public int getPageRelativeX() {
        return 0;
    }

    public <T> T getParent() {
        return null;
    }

    public ElementBase getParentShape() {
        return null;
    }

    public document.model.NodeStyle.ParentStyle getParentStyle() {
        return null;
    }

    public ElementBase getPartner() {
        return null;
    }

    public Object getPicture() {
        return null;
    }

    public <T> T getProperty(int a0) {
        return null;
    }

    public double getRelativeHeight() {
        return 0;
    }

    public int getRelativeHPos() {
        return 0;
    }

    public int getRelativeVPos() {
        return 0;
    }

    public double getRelativeWidth() {
        return 0;
    }

    public Object getRightDist() {
        return null;
    }

    public int getRotation() {
        return 0;
    }

    public engine.Stop getShape() {
        return null;
    }

    public document.model.ElementBase.ShapeInfoValue getShapeInfo() {
        return null;
    }

    public int getShapeType() {
        return 0;
    }

    public NodeBase.Size getSize() {
        return null;
    }

    public Object getStyle() {
        return null;
    }

    public String getTargetName() {
        return null;
    }

    public document.model.ElementBase.TextBodyValue getTextBody() {
        return null;
    }

    public <T> T getTextContent() {
        return null;
    }

    public String getTitle() {
        return null;
    }

    public int getTop() {
        return 0;
    }

    public int getTopDist() {
        return 0;
    }

    public app.io.Bounds2 getTransformedBounds() {
        return null;
    }

    public double getVerticalOffset() {
        return 0;
    }

    public int getWidth() {
        return 0;
    }

    public double getWidthValue() {
        return 0;
    }

    public int getWrapType() {
        return 0;
    }

    public Object getX() {
        return null;
    }

    public int getY() {
        return 0;
    }

    public boolean hasBounds() {
        return false;
    }

    public boolean hasChildren() {
        return false;
    }

    public boolean hasChildrenToCheck() {
        return false;
    }

    public boolean hasContent() {
        return false;
    }

    public boolean hasName() {
        return false;
    }

    public boolean hasNoContent() {
        return false;
    }

    public boolean hasOrder() {
        return false;
    }

    public boolean hasPercentWidth() {
        return false;
    }

    public boolean hasPosition() {
        return false;
    }

    public boolean hasTextBody() {
        return false;
    }

    public boolean hasTextFrame() {
        return false;
    }

    public boolean isAnchored() {
        return false;
    }

    public boolean isBehind() {
        return false;
    }

    public boolean isBlockLevel() {
        return false;
    }

    public boolean isClosed() {
        return false;
    }

    public boolean isControl() {
        return false;
    }

    public boolean isEditable() {
        return false;
    }

    public boolean isEmpty() {
        return false;
    }

    public boolean isEmptyText() {
        return false;
    }

    public boolean isFixed() {
        return false;
    }

    public boolean isGroup() {
        return false;
    }

    public boolean isGroupedInline() {
        return false;
    }

    public boolean isHidden() {
        return false;
    }

    public boolean isInFrame() {
        return false;
    }

    public boolean isInline() {
        return false;
    }

    public boolean isLinkDisabled() {
        return false;
    }

    public boolean isLocked() {
        return false;
    }

    public boolean isOleHost() {
        return false;
    }

    public boolean isOleObject() {
        return false;
    }

    public boolean isPlaceholder() {
        return false;
    }

    public boolean isSectionEnd() {
        return false;
    }

    public boolean isSimple() {
        return false;
    }

    public boolean isSized() {
        return false;
    }

    public boolean isSizeRotated() {
        return false;
    }

    public boolean isTopLevel() {
        return false;
    }

    public boolean isWatermark() {
        return false;
    }

    public boolean isWrapper() {
        return false;
    }

    public static String joinPath(Object a0, Object a1) {
        return null;
    }

    public int kind;

    public int layoutFlags;

    public byte layoutMode;

    public int level;

    public document.model.ElementBase.LinkInfoValue linkInfo;

    public static class LinkInfoValue {
        public document.model.ElementBase.LinkInfoValue.HyperlinkPair getHyperlinkPair() {
            return null;
        }

        public document.model.ElementBase.LinkInfoValue.ImageMapPair getImageMapPair() {
            return null;
        }

        public boolean hasHyperlink() {
            return false;
        }

        public boolean hasImageMap() {
            return false;
        }

        public static class HyperlinkPair {
            public Object url;

            public Object widthSpec;
        }

        public static class ImageMapPair {
            public Object url;

            public Object widthSpec;
        }
    }

    public int linkMode;

    public int markup;

    public int markupLanguage;

    public static class Master {
        public <T> T getProperty(int a0) {
            return null;
        }
    }

    public static class Model {
        public BoxSize boxSize() {
            return null;
        }

        public Object getDefinition() {
            return null;
        }

        public int typeId() {
            return 0;
        }
    }

    public document.model.ElementBase.Model model;

    public document.model.StyleBase.NodeValue node;

    public static common.DateTime normalize() {
        return null;
    }

    public Object order;

    public long packedSize;

    public NodeProperties properties;

    public Object putValue(int a0, Object a1) {
        return null;
    }

    public String remove() {
        return null;
    }

    public ChartProperties runProperties;

    public int serial;

    public void setAttr(int a0, Object a1) {
    }

    public void setAttribute(int a0, Object a1) {
    }

    public int setFlag(int a0) {
        return 0;
    }

    public void setHeight(double a0, boolean a1) {
    }

    public void setHyperlink(Object a0) {
    }

    public void setLeft(double a0) {
    }

    public void setLevel(int a0) {
    }

    public void setProperty(int a0, Object a1) {
    }

    public void setSize(long a0) {
    }

    public void setStyle(Object a0) {
    }

    public void setTop(double a0) {
    }

    public void setWidth(double a0, boolean a1) {
    }

    public void setShapeId(int a0) {
    }

    public void setWrapType(int a0) {
    }

    public void setZOrder(int a0) {
    }

    public void setXPosition(int a0) {
    }

    public void setYPosition(int a0) {
    }

    public document.model.ElementBase.ShapeDataValue shapeData;

    public static class ShapeDataValue {
        public int getShapeType() {
            return 0;
        }
    }

    public static class ShapeInfoValue {
        public <T> T getOwner() {
            return null;
        }

        public ShapeNode getShapeNode() {
            return null;
        }

        public Object getWrapTarget() {
            return null;
        }
    }

    public document.model.ElementBase.ShapePropsValue shapeProps;

    public static class ShapePropsValue {
        public Object imageRel;
    }

    public Object styleHolder;

    public static class TextBodyValue {
        public PercentSetting getPercentSetting() {
            return null;
        }

        public document.model.ElementBase.TextBodyValue.Properties getProperties() {
            return null;
        }

        public static class Properties {
            public Object getName() {
                return null;
            }
        }
    }

    public ShapeNode toShape() {
        return null;
    }

    public void updateBounds() {
    }

    public Object value;

    public int writeTo(ShapeNode2 a0) {
        return 0;
    }

    public ChartProperties props;

    public boolean fromFallback;
    public int getVisitValue(DocumentVisitor a0) {
        return 0;
    }

    public int getVisitAction(DocumentVisitor a0) {
        return 0;
    }

    public Object getAncestor(int a0) {
        return null;
    }

    public int getType() {
        return 0;
    }

    public boolean hasProperties() {
        return false;
    }
}
