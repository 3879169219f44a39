// Stand-in for a missing part of the document engine: only what its callers use.
package style;

public class FontSpec {
    public FontSpec(int a0, Object a1, Object a2) {
    }

    public FontSpec(java.util.ArrayList a0) {
    }
}
