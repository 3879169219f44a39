// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class WhitespaceCollapser {
    public java.util.ArrayList collect(org.w3c.dom.NodeList a0) {
        return null;
    }

    public java.util.ArrayList nodes;

    public void trimEdges(boolean a0) {
    }

    public WhitespaceCollapser(char a0, int a1) {
    }

    public static String wrapFragment(String a0) {
        return null;
    }
}
