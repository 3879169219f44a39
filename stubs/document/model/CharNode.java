// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface CharNode {
    Object cachedWidth = null;

    document.model.ListLabel.FormatValue format = null;

    default String getText() {
        return null;
    }

    Object rawText = null;
}
