// Stand-in for a missing part of the document engine: only what its callers use.
package lists;

public class ListMatch {
    public document.ListLine previous;

    public Object pattern;

    public Object parts;

    public Object marker;

    public int indent;

    public document.ListLine parent;
}
