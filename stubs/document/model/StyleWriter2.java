// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StyleWriter2 {
    public String add(StyleProperty a0) {
        return null;
    }

    public static class Builder {
        public ElementStyle build() {
            return null;
        }
    }

    public document.model.StyleWriter2.Builder builder;

    public Options declarations;

    public NodeWrapper get(Object a0) {
        return null;
    }

    public document.model.StyleWriter2.ValueValue getValue(Object a0) {
        return null;
    }

    public java.util.Iterator iterator() {
        return null;
    }

    public Options properties;

    public void set(String a0, String a1) {
    }

    public void setBorder(Object a0, CssValue a1, Object a2, Object a3) {
    }

    public void setColor(String a0, Object a1) {
    }

    public void setFontFamily(String a0) {
    }

    public void setKeyword(String a0, String a1) {
    }

    public void setLength(int a0, String a1, double a2) {
    }

    public void setMargins(double a0, double a1, double a2, double a3) {
    }

    public void setPercent(double a0, String a1) {
    }

    public void setProperty(StyleProperty a0) {
    }

    public void setProperty(int a0, String a1, double a2) {
    }

    public void setTextDecoration(ValueArray a0) {
    }

    public void setUri(String a0, String a1) {
    }

    public static class ValueValue {
        public boolean equalsValue(StyleValue a0) {
            return false;
        }
    }

    public void writeProperty(String a0, String a1) {
    }
}
