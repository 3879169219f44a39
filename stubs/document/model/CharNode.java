// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CharNode {
    public int cachedWidth;

    public CharFormat format;

    public String getText() {
        return null;
    }

    public String rawText;

    public void setFormat(CharFormat a0) {
    }
}
