// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ElseNode {
    public app.io.LayoutRecord.Children children;

    public Object extensions;

    public Object name;
}
