// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TextPosition extends Matcher2 {
    public TextPosition() {
        super(0, null);
    }

    public NodePosition getPosition() {
        return null;
    }

    public boolean isValid() {
        return false;
    }

    public ContentItem node;

    public int position;
}
