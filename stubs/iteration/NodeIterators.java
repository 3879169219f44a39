// Stand-in for a missing part of the document engine: only what its callers use.
package iteration;

public class NodeIterators {
    public static document.model.NodeIterator of(document.model.NodeList a0, document.model.NodeList a1) {
        return null;
    }
}
