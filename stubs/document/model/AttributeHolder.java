// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface AttributeHolder {
    Object getAttribute(int a0);

    default document.model.AttributeHolder.ParentValue getParent() {
        return null;
    }

    public static class ParentValue {
        public Object lastChild;
    }

    void setAttribute(int a0, Object a1);
}
