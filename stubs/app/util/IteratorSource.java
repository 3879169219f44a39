// Stand-in for a missing part of the document engine: only what its callers use.
package app.util;

public class IteratorSource {
    public static document.model.NodeIterator iterateAll(document.model.CharProperties a0, document.model.CharProperties a1) {
        return null;
    }

    public static document.model.NodeIterator iterateNodes(document.model.CharProperties a0, document.model.CharProperties a1) {
        return null;
    }
}
