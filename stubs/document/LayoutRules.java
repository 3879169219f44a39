// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class LayoutRules {
    public static boolean isBlockLevel(document.model.StyleHolder a0, document.model.ElementStyle a1) {
        return false;
    }
}
