// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class MimePart {
    public Object baseLocation;

    public app.io.LayoutRecord.Children children;

    public java.util.ArrayList collect(java.util.ArrayList a0) {
        return null;
    }

    public app.io.StreamReader openStream() {
        return null;
    }

    public document.model.GraphNode parent;
}
