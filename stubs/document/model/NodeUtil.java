// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NodeUtil {
    public static Object findParagraph(Object a0, boolean a1) {
        return null;
    }
}
