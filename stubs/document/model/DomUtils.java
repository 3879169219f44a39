// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DomUtils {
    public static boolean hasNodeType(org.w3c.dom.Node a0, int a1) {
        return false;
    }
}
