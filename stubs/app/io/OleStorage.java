// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class OleStorage {
    public document.model.Node3 getRoot() {
        return null;
    }

    public OleStorage(byte[] a0) {
    }

    public void save(Object a0) {
    }
}
