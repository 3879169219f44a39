// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Reflow {
    public static void finish(ElementNode2 a0) {
    }

    public static Object fit(TextNode a0, int a1) {
        return null;
    }
}
