// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Figure {
    public Object closed;

    public Figure(int a0) {
    }

    public document.model.NodeBase.Segments segments;
}
