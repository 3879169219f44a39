// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class Run {
    public String text;

    public model.DocNode getParentNode() {
        return null;
    }
}
