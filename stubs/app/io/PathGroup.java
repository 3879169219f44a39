// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class PathGroup extends LayoutRecord {
    public void writeTo(document.model.ShapeCollector a0) {
    }
}
