// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TransformParser {
    public static Transform parseTransform(TextLayoutPlane a0, Theme a1) {
        return null;
    }
}
