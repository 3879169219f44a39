// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LayoutBase extends AbstractNode {
    public Object action;

    public String add(TabStop a0) {
        return null;
    }

    public Object addTabStop(int a0, double a1, int a2) {
        return null;
    }

    public void checkMutable() {
    }

    public void clear() {
    }

    public ReferenceInfo clone() throws CloneNotSupportedException {
        return null;
    }

    public static Object cloneData(app.io.ElementData a0) {
        return null;
    }

    public java.util.ArrayList content;

    public ParseContext context;

    public <T> T copy() {
        return null;
    }

    public document.model.LayoutBase.Data copyData() {
        return null;
    }

    public static interface Data extends ColorChoice {
        default void seek(long a0) {
        }
    }

    public document.model.LayoutBase.Data data;

    public String encode(int a0, int a1, byte[] a2) {
        return null;
    }

    public String encodeResource(int a0, int a1, byte[] a2) {
        return null;
    }

    public void ensureWritable() {
    }

    public Object extensions;

    public Context2 findContext(FieldBlock a0) {
        return null;
    }

    public TabStop get(int a0) {
        return null;
    }

    public FloatList getFloats(boolean a0) {
        return null;
    }

    public int getLevel() {
        return 0;
    }

    public document.model.LayoutBase.LineValue getLine() {
        return null;
    }

    public int getSizeMode() {
        return 0;
    }

    public document.model.LayoutBase.StyleSheetValue getStyleSheet() {
        return null;
    }

    public int getStyleValue() {
        return 0;
    }

    public boolean hasLeaderTabs() {
        return false;
    }

    public boolean hasValue(int a0) {
        return false;
    }

    public LinkedEntry head;

    public int id;

    public document.model.SingleTypeNode.Info info;

    public void insertTabStop(TabStop a0) {
    }

    public boolean isReadOnly() {
        return false;
    }

    public static class Items {
        public int count;
    }

    public document.model.LayoutBase.Items items;

    public static interface LineValue {
        default ShapeStyle getShapeStyle() {
            return null;
        }
    }

    public static common.DateTime normalize() {
        return null;
    }

    public static class Positions {
        public int count;

        public <T> T get(int a0) {
            return null;
        }
    }

    public document.model.LayoutBase.Positions positions;

    public <T> T resolve(Object a0, boolean a1) {
        return null;
    }

    public void setWidth(double a0) {
    }

    public static class StopAt {
        public static <T> T copy() {
            return null;
        }

        public int position;
    }

    public document.model.LayoutBase.StopAt stopAt(int a0) {
        return null;
    }

    public document.model.LayoutBase.StyleValue2 style;

    public static class StyleSheetValue {
        public document.model.LayoutBase.StyleSheetValue.Styles getStyles() {
            return null;
        }

        public static class Styles {
            public <T> T lookup(String a0) {
                return null;
            }
        }
    }

    public static class StyleValue2 {
        public int getStyleType() {
            return 0;
        }
    }

    public Object tooltip;
}
