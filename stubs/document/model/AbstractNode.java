// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class AbstractNode extends Block {
    public AbstractNode() {
    }

    public AbstractNode(Object a0) {
    }

    public Object attachment;

    public Object attributes;

    public BorderBlock block;

    public SeriesGroup body;

    public static class BodyValue {
        public java.util.ArrayList getParagraphs() {
            return null;
        }
    }

    public Object clone() throws CloneNotSupportedException {
        return null;
    }

    public java.util.ArrayList collect(Node3 a0) {
        return null;
    }

    public static void commit(ElementNode2 a0) {
    }

    public document.model.ChartElement config;

    public Object context;

    public <T> T copy() {
        return null;
    }

    public static Object copyAttachment(app.io.Attachment a0) {
        return null;
    }

    public static <T> T copyAttributes(Object a0) {
        return null;
    }

    public static Object copyContext(StyleAttributes a0) {
        return null;
    }

    public static document.model.LayoutBase.Data copyData(document.core.NodeData a0) {
        return null;
    }

    public EntryList copyEntries(EntryList a0) throws CloneNotSupportedException {
        return null;
    }

    public static app.io.FormatSpec copyFormat(app.io.FormatSpec a0) {
        return null;
    }

    public Object copyId() throws CloneNotSupportedException {
        return null;
    }

    public static app.io.ObjectMap copyMap(app.io.ObjectMap a0) {
        return null;
    }

    public static app.io.TextProps copyOf(Object a0) {
        return null;
    }

    public static app.io.FillPaint copyPaint(app.io.FillPaint a0) {
        return null;
    }

    public static app.io.ParamTable copyTable(app.io.ParamTable a0) {
        return null;
    }

    public int count;

    public document.model.LayoutBase.Data data;

    public String encode(int a0, int a1, byte[] a2) {
        return null;
    }

    public Object endMarker;

    public void ensureWritable() {
    }

    public EntryList entries;

    public void exclude(int a0) {
    }

    public Object extensions;

    public FieldTarget findField(FieldBlock a0) {
        return null;
    }

    public int first;

    public String getAltText() {
        return null;
    }

    public double getBorderBottom() {
        return 0;
    }

    public double getBorderLeft() {
        return 0;
    }

    public double getBorderRight() {
        return 0;
    }

    public double getBorderWidth() {
        return 0;
    }

    public double getBrightness() {
        return 0;
    }

    public double getContrast() {
        return 0;
    }

    public double getCropBottom() {
        return 0;
    }

    public double getCropLeft() {
        return 0;
    }

    public double getCropRight() {
        return 0;
    }

    public double getCropTop() {
        return 0;
    }

    public int getDirection() {
        return 0;
    }

    public int getFlipMode() {
        return 0;
    }

    public int getIndent() {
        return 0;
    }

    public PageHost getLayout() {
        return null;
    }

    public document.model.AbstractNode.LayoutRootValue getLayoutRoot() {
        return null;
    }

    public int getLineHeight() {
        return 0;
    }

    public double getLineWidth() {
        return 0;
    }

    public String getName() {
        return null;
    }

    public int getNodeKind() {
        return 0;
    }

    public double getOpacity() {
        return 0;
    }

    public document.model.AbstractNode.OptionsValue getOptions() {
        return null;
    }

    public <T> T getProperty(int a0) {
        return null;
    }

    public <T> T getRoot() {
        return null;
    }

    public int getRotation() {
        return 0;
    }

    public PercentSetting getShadingSettings() {
        return null;
    }

    public int getShapeType() {
        return 0;
    }

    public app.document.ShapeNode getSpanState() {
        return null;
    }

    public int getStrokeColor() {
        return 0;
    }

    public Style getStyle() {
        return null;
    }

    public String getText() {
        return null;
    }

    public TextRunSet getTextRunSet() {
        return null;
    }

    public String getTitle() {
        return null;
    }

    public int getTop() {
        return 0;
    }

    public int getWrapMode() {
        return 0;
    }

    public int getZOrder() {
        return 0;
    }

    public boolean hasAltText() {
        return false;
    }

    public boolean hasAttachment() {
        return false;
    }

    public boolean hasDecorative() {
        return false;
    }

    public int id;

    public boolean isBehindText() {
        return false;
    }

    public boolean isBlockLayout() {
        return false;
    }

    public boolean isDerived() {
        return false;
    }

    public boolean isEmpty() {
        return false;
    }

    public boolean isFixed() {
        return false;
    }

    public boolean isFlippedH() {
        return false;
    }

    public boolean isHeaderFooter() {
        return false;
    }

    public boolean isHidden() {
        return false;
    }

    public boolean isInheritedFlag() {
        return false;
    }

    public boolean isLinked() {
        return false;
    }

    public boolean isLocked() {
        return false;
    }

    public boolean isPrintable() {
        return false;
    }

    public boolean isRelative() {
        return false;
    }

    public boolean isVisible() {
        return false;
    }

    public int kind;

    public static class LayoutRootValue {
        public document.model.AbstractNode.LayoutRootValue.ReflowState getReflowState() {
            return null;
        }

        public Object invalidate() {
            return null;
        }

        public static class ReflowState {
            public Object legacy;
        }
    }

    public static class Margins {
        public static <T> T copy() {
            return null;
        }
    }

    public document.model.AbstractNode.Margins margins;

    public void markChanged() {
    }

    public int mode;

    public static class Next extends LayoutNodeBase {
    }

    public Object nodeId;

    public static class OptionsValue extends OptionMap {
        public int compatLevel;

        public <T> T getItem(int a0) {
            return null;
        }

        public boolean hideInvisible() {
            return false;
        }

        public boolean isSet(int a0) {
            return false;
        }

        public java.util.ArrayList items;

        public boolean readOnly;

        public void set(int a0, Object a1) {
        }

        public Object setEnabled(boolean a0) {
            return null;
        }

        public SectProps values;
    }

    public Object owner;

    public Object parent;

    public void post(AbstractNode a0, FieldCommand a1) {
    }

    public StyleOps properties;

    public void readContent(ElementContext a0) {
    }

    public void readElement(ElementContext a0) {
    }

    public void readHyperlink(ElementContext a0) {
    }

    public void reset() {
    }

    public MathPropertiesHolder rules;

    public double scale;

    public Object scopes;

    public int second;

    public void set(int a0, Object a1) {
    }

    public void setBorderBottom(double a0) {
    }

    public void setBorderLeft(double a0) {
    }

    public void setBorderRight(double a0) {
    }

    public void setBorderWidth(double a0) {
    }

    public void setBrightnessDefault() {
    }

    public void setContrastDefault() {
    }

    public void setCropLeft(int a0) {
    }

    public void setCropTop(int a0) {
    }

    public void setDecorative(boolean a0) {
    }

    public void setFill(FillFormat a0) {
    }

    public void setFillType(int a0) {
    }

    public void setFontSize(Measure a0) {
    }

    public void setHeight(double a0, boolean a1) {
    }

    public void setHidden(boolean a0) {
    }

    public void setLineHeight(int a0) {
    }

    public void setLineWidth(int a0) {
    }

    public void setLocked(boolean a0) {
    }

    public void setName(String a0) {
    }

    public void setOpacity(double a0) {
    }

    public void setRotation(int a0) {
    }

    public void setTitle(String a0) {
    }

    public void setWidth(double a0, boolean a1) {
    }

    public void setWrapMode(int a0) {
    }

    public void setZOrder(int a0) {
    }

    public LayoutBox tailNode;

    public String text;

    public Object[] values;

    public Context2 findContext(FieldBlock a0) {
        return null;
    }
}
