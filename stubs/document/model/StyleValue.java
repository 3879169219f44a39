// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StyleValue extends ValueList {
    public boolean contains(Object a0) {
        return false;
    }

    public StyleValue copy() {
        return null;
    }

    public boolean equalsValue(StyleValue a0) {
        return false;
    }

    public <T> T get() {
        return null;
    }

    public boolean implicit;

    public static boolean matches(Object a0) {
        return false;
    }

    public Object number;

    public int rank() {
        return 0;
    }

    public String resolve() {
        return null;
    }

    public CssValue toCssValue() {
        return null;
    }
}
