// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class LinkTarget extends document.model.Marker {
    public LinkTarget(Object a0) {
    }

    public Object name;
}
