// Stand-in for a missing part of the document engine: only what its callers use.
package app.format;

public class FontSpec {
    public FontSpec(int a0, int[] a1, document.model.Context22[] a2) {
    }

    public Object indices;
}
