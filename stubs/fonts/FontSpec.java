// Stand-in for a missing part of the document engine: only what its callers use.
package fonts;

public class FontSpec {
    public document.model.LayoutBase.Data data;

    public int fontIndex;

    public FontSpec() {
    }

    public FontSpec(int a0, byte a1) {
    }

    public int level;

    public String path;

    public Object input;

    public Object result;

    public int version;

    public boolean exceeds(document.model.LayoutBox a0, int a1) {
        return false;
    }
}
