// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class RelationshipEntry {
    public boolean external;

    public int getType() {
        return 0;
    }

    public int id;

    public String target;
}
