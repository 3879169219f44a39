// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface ShapeProperties {
    default void applyTo(Object a0, Object a1) {
    }

    public static class Borders {
        public java.util.Iterator iterator() {
            return null;
        }
    }

    byte[] cachedData = null;

    Object defaults = null;

    default <T> T get(int a0) {
        return null;
    }

    default document.model.ShapeProperties.Borders getBorders() {
        return null;
    }

    CellFormat getCellFormat();

    default byte[] getData() {
        return null;
    }

    default EffectFormat getEffectFormat() {
        return null;
    }

    default FillFormat getFill() {
        return null;
    }

    default LineFormat getLine() {
        return null;
    }

    BoxSize getLineFormat();

    default NumberingFormat getNumberingFormat() {
        return null;
    }

    default int getOpacity() {
        return 0;
    }

    default OwnerNode getOwner() {
        return null;
    }

    default app.io.ParamTable getSettings() {
        return null;
    }

    default app.io.ObjectMap getShading() {
        return null;
    }

    default ShadingFormat getShadingFormat() {
        return null;
    }

    default TabFormat getTabFormat() {
        return null;
    }

    public static class LayoutSlot {
        public ShapeStyle resolve() {
            return null;
        }

        public Object value;
    }

    document.model.ShapeProperties.LayoutSlot layoutSlot = null;

    public static class OwnerSlot {
        public <T> T current() {
            return null;
        }

        public Object value;
    }

    document.model.ShapeProperties.OwnerSlot ownerSlot = null;

    default String remove(int a0) {
        return null;
    }

    default void set(int a0, Object a1) {
    }

    default void setCellFormat(CellFormat a0) {
    }

    default void setEffectFormat(EffectFormat a0) {
    }

    default void setFill(FillFormat a0) {
    }

    default void setLine(LineFormat a0) {
    }

    default void setLineFormat(BoxSize a0) {
    }

    default void setLineStyle(FrameProperties a0) {
    }

    default void setNumberingFormat(NumberingFormat a0) {
    }

    default void setOpacity(int a0) {
    }

    default void setOwner(FrameFormat a0) {
    }

    default void setSettings(app.io.ParamTable a0) {
    }

    default void setShading(app.io.ObjectMap a0) {
    }

    default void setShadingFormat(ShadingFormat a0) {
    }

    default void setTabFormat(TabFormat a0) {
    }

    public static class Values {
        public boolean contains(int a0) {
            return false;
        }

        public static class FormatValue {
            public int count() {
                return 0;
            }

            public document.model.ShapeProperties.Values.FormatValue.LayoutValue getLayout() {
                return null;
            }

            public static class LayoutValue {
                public int kind;

                public int order;
            }
        }

        public <T> T get(int a0) {
            return null;
        }

        public document.model.ShapeProperties.Values.FormatValue getFormat() {
            return null;
        }

        public ContentPart2 getPoint(int a0) {
            return null;
        }

        public boolean isEmpty() {
            return false;
        }

        public ContentPart2 itemAt(int a0) {
            return null;
        }

        public ContentSource source;
    }

    document.model.ShapeProperties.Values values = null;
}
