// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StyleMatch {
    public boolean below;

    public int endIndex;

    public Object node;

    public int startIndex;

    public boolean wrapped;
}
