// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CharNode {
    public Object cachedWidth;

    public document.model.ListLabel.FormatValue format;

    public String getText() {
        return null;
    }

    public Object rawText;
}
