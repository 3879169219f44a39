// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BlockNode extends LayoutNodeBase implements Visitable2 {
    public <T> T getStyleHolder() {
        return null;
    }

    public void setContentPart(Object a0) {
    }

    public static class AlternateImage {
        public Object setData(byte[] a0) {
            return null;
        }
    }

    public void appendChild(BlockNode a0) {
    }

    public void applyConvertOptions(ConvertOptions a0) {
    }

    public void applyMaxSize(double a0) {
    }

    public void applyMinSize(double a0) {
    }

    public ElementProps attributes;

    public static class BlockFormat {
        public boolean isBlank() {
            return false;
        }
    }

    public BlockNode() {
    }

    public BlockNode(Object a0) {
    }

    public BlockNode(Object a0, int a1) {
    }

    public int blockType;

    public static class BorderValue {
        public boolean isDashed() {
            return false;
        }

        public document.model.BorderStyle2.LineStyle lineStyle;
    }

    public boolean canHoldText() {
        return false;
    }

    public ContainerBox container;

    public int depth;

    public static class Effects {
        public Object setEnabled(boolean a0) {
            return null;
        }
    }

    public static class FillValue {
        public StyleAttributes createHandle(ShapeInput a0) {
            return null;
        }

        public DocumentConverter image;
    }

    public <T> T findChild(int a0, int a1, boolean a2) {
        return null;
    }

    public int getAdjustValue(int a0) {
        return 0;
    }

    public document.model.BlockNode.AlternateImage getAlternateImage() {
        return null;
    }

    public Anchor getAnchor() {
        return null;
    }

    public double getAngle() {
        return 0;
    }

    public double getAspectRatio() {
        return 0;
    }

    public Integer getAttribute(int a0) {
        return null;
    }

    public AttributeCollection getAttributes() {
        return null;
    }

    public document.model.BlockNode.BlockFormat getBlockFormat() {
        return null;
    }

    public BookmarkTable getBookmarks() {
        return null;
    }

    public document.model.BlockNode.BorderValue getBorder() {
        return null;
    }

    public int getBorderWidth(int a0) {
        return 0;
    }

    public int getCoordHeight() {
        return 0;
    }

    public int getCoordWidth() {
        return 0;
    }

    public Document getDocument() {
        return null;
    }

    public document.model.BlockNode.Effects getEffects() {
        return null;
    }

    public double getEmHeight() {
        return 0;
    }

    public double getEmWidth() {
        return 0;
    }

    public document.model.BlockNode.FillValue getFill() {
        return null;
    }

    public int getFitHeight() {
        return 0;
    }

    public int getFitWidth() {
        return 0;
    }

    public int getFlag() {
        return 0;
    }

    public int getFlagCount() {
        return 0;
    }

    public document.model.ElementBase.FormattingValue getFormatting() {
        return null;
    }

    public int getGeometryType() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }

    public document.model.BlockNode.Image getImage() {
        return null;
    }

    public document.model.BlockNode.ImageData getImageData() {
        return null;
    }

    public int getKind() {
        return 0;
    }

    public document.model.BlockNode.LayoutInfo getLayoutInfo() {
        return null;
    }

    public Object getOffsetInfo() {
        return null;
    }

    public int getOffsetX() {
        return 0;
    }

    public int getOffsetY() {
        return 0;
    }

    public ShapeNode getOleShape() {
        return null;
    }

    public document.model.Element3.Owner getOwner() {
        return null;
    }

    public Object getPage() {
        return null;
    }

    public ParagraphHolder getParagraphs() {
        return null;
    }

    public LayoutNodeBase getParent() {
        return null;
    }

    public document.Pair getParentEntry() {
        return null;
    }

    public ElementBase getPartner() {
        return null;
    }

    public Object getPixelUnit() {
        return null;
    }

    public document.model.NodeBase.Properties getProperties() {
        return null;
    }

    public int getRotation() {
        return 0;
    }

    public engine.Stop getShape() {
        return null;
    }

    public ChartElement getShapeFormat() {
        return null;
    }

    public float getShapeHeight() {
        return 0;
    }

    public document.model.ElementBase.ShapeInfoValue getShapeInfo() {
        return null;
    }

    public int getShapeType() {
        return 0;
    }

    public Object getShapeWidth() {
        return null;
    }

    public Object getStrokeWidth() {
        return null;
    }

    public document.model.ElementBase.TextBodyValue getTextBody() {
        return null;
    }

    public document.model.BlockNode.TextBoxMargins getTextBoxMargins() {
        return null;
    }

    public document.model.BlockNode.TextContentValue getTextContent() {
        return null;
    }

    public int getTextOrientation() {
        return 0;
    }

    public int getWidth() {
        return 0;
    }

    public int getWrapType() {
        return 0;
    }

    public boolean hasImage() {
        return false;
    }

    public boolean hasPageBox() {
        return false;
    }

    public boolean hasTextBody() {
        return false;
    }

    public boolean hasWrapType() {
        return false;
    }

    public int id;

    public static class Image {
        public document.model.ShapeProperties.Borders getBorders() {
            return null;
        }

        public byte[] getBytes() {
            return null;
        }

        public String getUrl() {
            return null;
        }

        public PageProperties owner;

        public ValueSource source;
    }

    public static class ImageData {
        public DocumentConverter converter;

        public byte[] getBytes() {
            return null;
        }

        public Object getImageKey() {
            return null;
        }

        public String getSourcePath() {
            return null;
        }

        public DocumentConverter image;

        public boolean isLinked() {
            return false;
        }

        public static class Link {
            public boolean isSet() {
                return false;
            }
        }

        public document.model.BlockNode.ImageData.Link link;

        public Object setData(byte[] a0) {
            return null;
        }

        public Object setImageBytes(Object a0) {
            return null;
        }

        public Object setSource(PathData a0) {
            return null;
        }

        public Object setValueText(String a0) {
            return null;
        }

        public ValueSource source;
    }

    public boolean isBordered() {
        return false;
    }

    public boolean isClipped() {
        return false;
    }

    public boolean isDataSet() {
        return false;
    }

    public boolean isEmptyText() {
        return false;
    }

    public boolean isFixed() {
        return false;
    }

    public boolean isInline() {
        return false;
    }

    public boolean isLinked() {
        return false;
    }

    public boolean isLocked() {
        return false;
    }

    public boolean isPicture() {
        return false;
    }

    public boolean isSectionEnd() {
        return false;
    }

    public boolean isStretched() {
        return false;
    }

    public boolean isStroked() {
        return false;
    }

    public boolean isTextBox() {
        return false;
    }

    public int kind;

    public static class LayoutInfo {
        public int getTypeCode() {
            return 0;
        }
    }

    public Object markAttributes;

    public static class Model {
        public int typeId() {
            return 0;
        }
    }

    public document.model.BlockNode.Model model;

    public Chart owner;

    public int parentId;

    public NodeProperties properties;

    public LayoutSettings props;

    public int ref;

    public void refreshBounds() {
    }

    public Object resolveProperty(int a0) {
        return null;
    }

    public void setAttribute(int a0, int a1) {
    }

    public void setDocument(Document2 a0) {
    }

    public void setHeight(double a0, boolean a1) {
    }

    public void setKind(int a0) {
    }

    public Object setLegacyFormat(boolean a0) {
        return null;
    }

    public void setLevel(int a0) {
    }

    public void setProperty(int a0, Object a1) {
    }

    public void setScaleX(double a0) {
    }

    public void setScaleY(double a0) {
    }

    public void setShapeProperty(int a0, Boolean a1) {
    }

    public void setShapeType(int a0) {
    }

    public void setWidth(double a0, boolean a1) {
    }

    public void setWrapType(int a0) {
    }

    public document.model.BlockNode.ShapePropsValue shapeProps;

    public static class ShapePropsValue {
        public void set(int a0, Object a1) {
        }
    }

    public document.model.BlockNode.StyleNodeValue styleNode;

    public static class StyleNodeValue {
        public Object getPropertySet() {
            return null;
        }
    }

    public StyleOps styles;

    public static class TextBoxMargins {
        public float getBottom() {
            return 0;
        }

        public int getLeft() {
            return 0;
        }

        public float getRight() {
            return 0;
        }

        public int getTop() {
            return 0;
        }
    }

    public static class TextContentValue {
        public Object getText() {
            return null;
        }
    }

    public static class TextFormatValue {
        public void setVerticalOffset(float a0) {
        }
    }

    public ShapeNode toShape() {
        return null;
    }

    public Object cloneNode(boolean a0, Object a1) {
        return null;
    }
}
