// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface LayoutNode5 {
    java.util.ArrayList children = null;

    int chOrder = 0;

    Object extensions = null;

    Object key = null;

    Object moveWith = null;

    Object name = null;

    Object styleLbl = null;
}
