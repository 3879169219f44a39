// Stand-in for a missing part of the document engine: only what its callers use.
package util;

public class StorageCopier {
    public void copyTo(app.io.StreamReader a0) {
    }

    public document.model.Node3 getRoot() {
        return null;
    }

    public StorageCopier(app.io.Storage a0) {
    }
}
