// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ContentRange extends ContentResult {
    public Object box;

    public TextPosition end;

    public TextPosition start;
}
