// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class PartRelation {
    public boolean external;

    public int getType() {
        return 0;
    }

    public String id;

    public document.model.Marker target;
}
