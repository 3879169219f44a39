// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ColumnBox extends LayoutBoxFactory {
    public static int getPartWidth(Object a0) {
        return 0;
    }

    public Object parent;

    public Object target;
}
