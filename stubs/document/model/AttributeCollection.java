// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class AttributeCollection extends StyleOps {
    public void addChange(ChangeInfo a0) {
    }

    public boolean contains(int a0) {
        return false;
    }

    public void copyTo(ElementProps a0, int a1) {
    }

    public Object deepCopy() {
        return null;
    }

    public <T> T get(int a0) {
        return null;
    }

    public Object getAttribute(int a0) {
        return null;
    }

    public int getCount() {
        return 0;
    }

    public Object getDirect(int a0) {
        return null;
    }

    public Object getMask() {
        return null;
    }

    public Object getOwn(int a0) {
        return null;
    }

    public <T> T getValue(int a0) {
        return null;
    }

    public boolean has(int a0) {
        return false;
    }

    public Object remove(int a0) {
        return null;
    }

    public void set(int a0, int a1) {
    }

    public void setValue(int a0, Object a1) {
    }

    public Object setWidth(int a0) {
        return null;
    }

    public SectProps values;
}
