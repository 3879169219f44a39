// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class TableBuilder {
    public Object document;

    public model.DocNode current;

    public void appendChild(model.DocNode a0) {
    }

    public void closeCell() {
    }
}
