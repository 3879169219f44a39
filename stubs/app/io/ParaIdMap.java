// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ParaIdMap {
    public <T> T get(document.model.ShapeNode2 a0) {
        return null;
    }

    public int indexOf(document.model.ShapeNode2 a0) {
        return 0;
    }

    public void put(boolean a0, document.model.ShapeNode2 a1, int a2) {
    }
}
