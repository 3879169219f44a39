// Stand-in for a missing part of the document engine: only what its callers use.
package docx.writer;

public class AttributeMap {
    public void set(int a0, Object a1) {
    }

    public Object get(int a0) {
        return null;
    }

    public boolean has(int a0) {
        return false;
    }

    public Object getDirect(int a0) {
        return null;
    }
}
