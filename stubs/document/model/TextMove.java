// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TextMove {
    public document.model.LayoutBase.Data data;

    public int getType() {
        return 0;
    }

    public Object name;
}
