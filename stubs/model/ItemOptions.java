// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class ItemOptions {
    public int flags;

    public boolean isAnchored() {
        return false;
    }

    public boolean isLinked() {
        return false;
    }
}
