// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class CompoundFile {
    public CompoundFile(Guid a0) {
    }

    public document.model.Node3 getRoot() {
        return null;
    }

    public void save(StreamReader a0) {
    }
}
