// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LineEnd extends ArrowSpec {
    public int length;

    public int style;

    public int type;

    public int width;
}
