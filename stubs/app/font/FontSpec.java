// Stand-in for a missing part of the document engine: only what its callers use.
package app.font;

public class FontSpec {
    public FontSpec(int a0, int a1, Object a2) {
    }
}
