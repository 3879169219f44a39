// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PageLayoutHolder extends ShapeHelper {
    public Object filter;

    public PageLayoutHolder(int a0, boolean a1) {
    }
}
