// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PathDataBuilder {
    public Object build(HueModifier a0, boolean a1) {
        return null;
    }

    public PathDataBuilder(int a0) {
    }
}
