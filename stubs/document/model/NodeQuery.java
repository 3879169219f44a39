// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NodeQuery {
    public int kind;

    public Object matchKind;

    public Object matchName;

    public Object name;

    public PrefixedNode result;

    public int start;
}
