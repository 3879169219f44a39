// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface AttributeHolder {
    Object getAttribute(int a0);

    void setAttribute(int a0, Object a1);
}
