// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ValueList {
    public boolean contains(ListStyle a0) {
        return false;
    }

    public document.model.Visitor.Current current() {
        return null;
    }

    public void evaluate() {
    }

    public int first() {
        return 0;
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

    public <T> T size() {
        return null;
    }

    public ValueList() {
    }

    public ValueList(Object a0) {
    }
}
