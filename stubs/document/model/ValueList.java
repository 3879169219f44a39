// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ValueList {
    public boolean contains(ListStyle a0) {
        return false;
    }

    public CssValue current() {
        return null;
    }

    public void evaluate() {
    }

    public CssValue first() {
        return null;
    }

    public <T> T getValue() {
        return null;
    }

    public boolean isEqual(ValueList a0) {
        return false;
    }

    public static boolean matches(ListStyle a0) {
        return false;
    }

    public void reset() {
    }

    public void rewind() {
    }

    public int size() {
        return 0;
    }

    public ValueList() {
    }

    public ValueList(Object a0) {
    }
}
