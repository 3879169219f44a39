// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Relationship {
    public boolean external;

    public <T> T getType() {
        return null;
    }

    public String id;

    public Relationship(String a0, String a1, String a2, boolean a3) {
    }

    public document.model.Marker target;
}
