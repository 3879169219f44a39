// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public interface FieldNode {
    Object anchor = null;

    app.io.Node2 flow = null;
}
