// Stand-in for a missing part of the document engine: only what its callers use.
package util;

public class Iterables {
    public static document.model.NodeIterator iterate(document.model.ParagraphHolder a0, document.model.ParagraphHolder a1) {
        return null;
    }
}
