// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Cell extends Node3 {
    public Row getParentNode() {
        return null;
    }

    public Cell partner;

    public Object state;
}
