// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class FieldNode {
    public document.model.Node3 anchor;

    public app.io.Node2 flow;
}
