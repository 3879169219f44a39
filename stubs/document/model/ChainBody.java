// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ChainBody {
    public ChainBody(ChildList a0, long a1) {
    }

    public Object finish(LayoutUtils a0) {
        return null;
    }
}
