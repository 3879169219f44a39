// Stand-in for a missing part of the document engine: only what its callers use.
package text;

public class FontSpec {
    public Object contexts;

    public FontSpec(int a0, int a1, Object a2) {
    }

    public FontSpec(java.util.ArrayList a0) {
    }

    public document.model.LayoutGraph.Items items;

    public static java.util.ArrayList collect(Object a0, Object a1, Object a2) {
        return null;
    }
}
