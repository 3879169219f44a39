// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FootnoteNode {
    public boolean autoNumbered;

    public char markText;

    public LayoutSettings props;

    public void setMarkText(String a0) {
    }
}
