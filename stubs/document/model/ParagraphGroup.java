// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ParagraphGroup {
    public int getFormat() {
        return 0;
    }

    public int id;

    public Object nestingLevel;
}
