// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ElementStyle {
    public static Object BASE;

    public Object block;

    public static class Declarations extends document.model.Options.Declarations {
        public java.util.Iterator iterator() {
            return null;
        }
    }

    public document.model.ElementStyle.Declarations declarations;

    public static ElementStyle DEFAULT;

    public ElementStyle() {
    }

    public ElementStyle(Object a0) {
    }

    public static ElementStyle EMPTY;

    public String fontFamily(FontResolver a0) {
        return null;
    }

    public Object getBoxOption() {
        return null;
    }

    public app.io.ByteState getColor(String a0) {
        return null;
    }

    public int getCount() {
        return 0;
    }

    public float getFontSize() {
        return 0;
    }

    public String getKeyword(String a0) {
        return null;
    }

    public double getLength(String a0) {
        return 0;
    }

    public Object getNumber(String a0) {
        return null;
    }

    public String getString(String a0) {
        return null;
    }

    public <T> T getValue(String a0) {
        return null;
    }

    public document.model.ElementStyle.Width getWidth() {
        return null;
    }

    public boolean is(String a0, String a1) {
        return false;
    }

    public Object paragraphProps;

    public NodeProperties properties;

    public document.model.ElementStyle.PropertyCollectionValue propertyCollection;

    public static class PropertyCollectionValue {
        public <T> T getProperty(String a0) {
            return null;
        }
    }

    public String resolveFontFamily(Object a0) {
        return null;
    }

    public boolean restartFlag;

    public void setCellStart(int a0) {
    }

    public void setInt(int a0, int a1) {
    }

    public void setWidth(ShadingProps a0) {
    }

    public StyleMap values;

    public static class Width {
        public boolean isFixed() {
            return false;
        }
    }
}
