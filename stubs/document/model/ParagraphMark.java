// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ParagraphMark {
    public Object bold;

    public boolean isSet;

    public Object italic;

    public int style;

    public ParagraphProps getParagraphProps() {
        return null;
    }
}
