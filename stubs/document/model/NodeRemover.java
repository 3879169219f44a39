// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NodeRemover {

    public static void remove(ContainerNode a0, boolean a1, ContentItem a2, boolean a3, int a4) {
    }
}
