// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NodeBase extends Drawing {
    public AttributeMap attributes;

    public Object aux;

    public static class BackgroundColor {
        public boolean isEmpty() {
            return false;
        }
    }

    public void beginUpdate(int a0) {
    }

    public static class BlipData {
        public util.ClassId classId;
    }

    public app.io.LayoutRecord.BoundsValue bounds;

    public Object closed;

    public static class CommentValue {
        public Object setColor(app.io.ByteState a0) {
            return null;
        }

        public Object setHasGlow(boolean a0) {
            return null;
        }

        public Object setHasShadow(boolean a0) {
            return null;
        }

        public Object setLineStyle(int a0) {
            return null;
        }

        public Object setLineWidth(float a0, boolean a1) {
            return null;
        }

        public Object setSpacing(float a0, boolean a1) {
            return null;
        }
    }

    public static class CoordSize {
        public double getHeight() {
            return 0;
        }

        public <T> T getWidth() {
            return null;
        }
    }

    public RenderNode createNode() {
        return null;
    }

    public Chart createState() {
        return null;
    }

    public static class DefaultTextBody {
        public Object getInset(int a0) {
            return null;
        }
    }

    public static class Definition {
        public int kind;
    }

    public document.model.NodeBase.Definition definition;

    public static class Effects {
        public Object copyFrom(Object a0) {
            return null;
        }

        public Object setSpacingAfter(Object a0) {
            return null;
        }

        public Object setSpacingBefore(Object a0) {
            return null;
        }
    }

    public void endUpdate() {
    }

    public Object extra;

    public Object extra2;

    public static class FillFormatValue {
        public ColorValue getColor() {
            return null;
        }
    }

    public static class FillValue extends BlockNode.FillValue {
        public int getFillType() {
            return 0;
        }
    }

    public static class FlagsValue {
        public document.model.TextAtom.State getState() {
            return null;
        }
    }

    public int getAlignmentIndex() {
        return 0;
    }

    public document.model.NodeBase.BackgroundColor getBackgroundColor() {
        return null;
    }

    public double getBaselineShift() {
        return 0;
    }

    public document.model.NodeBase.BlipData getBlipData() {
        return null;
    }


    public app.io.Bounds2 getBounds() {
        return null;
    }

    public Object getColorRef() {
        return null;
    }

    public document.model.NodeBase.CommentValue getComment() {
        return null;
    }

    public Object getComplexScriptSize() {
        return null;
    }

    public document.model.ContainerBox.ContextValue getContext() {
        return null;
    }

    public int getCoordOrigin() {
        return 0;
    }


    public document.model.NodeBase.DefaultTextBody getDefaultTextBody() {
        return null;
    }

    public String getDisplayText() {
        return null;
    }



    public document.model.NodeBase.FillFormatValue getFillFormat() {
        return null;
    }

    public int getFirstLineIndent() {
        return 0;
    }

    public int getFlags() {
        return 0;
    }

    public int getFlip() {
        return 0;
    }

    public Object getFontFamily() {
        return null;
    }

    public int getFontFlags() {
        return 0;
    }

    public String getFontName() {
        return null;
    }

    public String getFontName(int a0) {
        return null;
    }

    public double getFontSize() {
        return 0;
    }

    public document.model.ElementResult.FrameValue getFrame() {
        return null;
    }

    public Object getFrameHeight() {
        return null;
    }


    public HeaderInfo getHeaderInfo() {
        return null;
    }


    public Object getHorizontalAnchor() {
        return null;
    }

    public int getIndent() {
        return 0;
    }

    public int getKind() {
        return 0;
    }

    public int getLeft() {
        return 0;
    }

    public double getLeftIndent() {
        return 0;
    }

    public double getLineSpacing() {
        return 0;
    }

    public int getLineType() {
        return 0;
    }

    public String getName() {
        return null;
    }

    public OleData getOleData() {
        return null;
    }

    public ole.OleFormat getOleFormat() {
        return null;
    }

    public embed.Ole getOleObject() {
        return null;
    }

    public double getOutset() {
        return 0;
    }

    public PageInfo getPageInfo() {
        return null;
    }


    public document.model.NodeBase.Properties getProperties() {
        return null;
    }

    public <T> T getProperty(int a0) {
        return null;
    }

    public PropertyHolder getReplacementImage() {
        return null;
    }

    public double getRightIndent() {
        return 0;
    }

    public int getRotation() {
        return 0;
    }

    public InheritedPropertyOwner getShading() {
        return null;
    }

    public engine.Stop getShape() {
        return null;
    }


    public int getShapeType() {
        return 0;
    }


    public Object getSource() {
        return null;
    }

    public double getSpaceAfterPt() {
        return 0;
    }

    public double getSpaceBeforePt() {
        return 0;
    }

    public int getStrikethrough() {
        return 0;
    }

    public PortBox getStyle() {
        return null;
    }

    public TabStopList getTabStops() {
        return null;
    }

    public document.TextArea[] getTextAreas() {
        return null;
    }


    public document.model.NodeBase.TextPathProperties getTextPathProperties() {
        return null;
    }

    public String getTitle() {
        return null;
    }

    public int getTop() {
        return 0;
    }

    public int getUnderlineStyle() {
        return 0;
    }

    public int getVerticalAlignment() {
        return 0;
    }

    public Object getVerticalAnchor() {
        return null;
    }


    public Object handle;

    public boolean hasAnchor() {
        return false;
    }

    public static boolean hasBackground(ShapeNode a0) {
        return false;
    }

    public boolean hasFill() {
        return false;
    }

    public boolean hasNoteShape() {
        return false;
    }

    public boolean hasOleData() {
        return false;
    }

    public boolean hasOuterElement() {
        return false;
    }

    public boolean hasOutset() {
        return false;
    }

    public boolean hasPictureFill() {
        return false;
    }

    public boolean hasText() {
        return false;
    }

    public Object index;

    public boolean isAllCaps() {
        return false;
    }

    public boolean isAutoFit() {
        return false;
    }

    public boolean isBold() {
        return false;
    }

    public boolean isChart() {
        return false;
    }

    public boolean isComplexScript() {
        return false;
    }

    public boolean isDecorative() {
        return false;
    }

    public boolean isDotted() {
        return false;
    }

    public void isEmbeddedOle() {
    }

    public boolean isEmbossed() {
        return false;
    }

    public boolean isEngraved() {
        return false;
    }

    public boolean isHeavy() {
        return false;
    }

    public boolean isHidden() {
        return false;
    }

    public boolean isImage() {
        return false;
    }

    public boolean isInline() {
        return false;
    }

    public boolean isItalic() {
        return false;
    }

    public boolean isOcxShape() {
        return false;
    }

    public boolean isOle() {
        return false;
    }

    public boolean isOleObject() {
        return false;
    }

    public boolean isPicture() {
        return false;
    }

    public boolean isPictureFrame() {
        return false;
    }

    public boolean isRightToLeft() {
        return false;
    }

    public boolean isSmartArt() {
        return false;
    }

    public boolean isStrong() {
        return false;
    }

    public boolean isSubscript() {
        return false;
    }

    public boolean isTopLevel() {
        return false;
    }

    public boolean isWrap() {
        return false;
    }

    public NodeBase nextSibling;

    public NodeBase() {
    }

    public NodeBase(NodeSpec a0) {
    }

    public Object owner;

    public NodeBase parent;

    public Object pass;

    public Object path;

    public Object primaryCodes;

    public static class Properties {
        public <T> T get(int a0) {
            return null;
        }

        public document.model.SegmentProperties.EffectValue getEffect() {
            return null;
        }

        public float getIndent() {
            return 0;
        }

        public double getMarginLeft() {
            return 0;
        }

        public <T> T getProperty(int a0) {
            return null;
        }

        public int getStyleCode() {
            return 0;
        }

        public static class Resolve {
            public int textAlign;
        }

        public document.model.NodeBase.Properties.Resolve resolve() {
            return null;
        }

        public document.model.ReferenceTable.Store store;

        public app.io.StateFactory table;

        public SectProps values;
    }

    public ShapePropertyCollection properties;

    public <T> T render(app.io.StreamReader a0, ImageEncoder a1) {
        return null;
    }

    public BoxSize resolve(Chart a0) {
        return null;
    }

    public Object secondaryCodes;

    public static interface Segments {
        int size();
    }

    public Object[] segments;

    public void setAlignment(int a0) {
    }

    public void setBoldFlag(boolean a0) {
    }

    public void setChartSpace(ChartSpace a0) {
    }

    public void setFirstIndent(float a0) {
    }

    public int setFlag(int a0, boolean a1) {
        return 0;
    }

    public void setFontFamilies(String a0) {
    }

    public void setFontFamily(String a0) {
    }

    public void setHangingIndent(double a0) {
    }

    public void setItalicFlag(boolean a0) {
    }

    public void setLeftInset(Object a0) {
    }

    public Object setLinkPath(String a0) {
        return null;
    }

    public void setLinkTarget(OleData a0) {
    }

    public void setOutlineStyle(app.io.ByteState a0) {
    }

    public void setProperty(int a0, Object a1) {
    }

    public void setRightIndent(double a0) {
    }

    public void setShapeType(int a0) {
    }

    public void setSize(int a0) {
    }

    public void setSpaceAfter(float a0) {
    }

    public void setSpaceBefore(float a0) {
    }

    public void setStyle(int a0, TabStop a1) {
    }

    public void setTitle(String a0) {
    }

    public void setUnderlined(boolean a0) {
    }

    public void setUnderlineFlag(boolean a0) {
    }

    public static class Size {
        public long toPacked() {
            return 0;
        }
    }

    public AttributeMap styles;

    public Object target;

    public static class TextBodyValue {
    }

    public static class TextPathProperties {
        public Object get(int a0) {
            return null;
        }
    }

    public long toAbsolute(Object a0) {
        return 0;
    }

    public PendingWriter writer;

    public document.model.NodeBase.FillValue getFill() {
        return null;
    }

    public Double getFrameWidth() {
        return 0.0;
    }
}
