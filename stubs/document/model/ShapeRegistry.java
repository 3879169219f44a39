// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ShapeRegistry extends globalization.RelationRegistry {
    // RtfStateHandler puts named entries in it; AltChunkInserter reads it as a list.
    public static class Entries extends java.util.ArrayList<Object> {
        public void put(Object a0, Object a1) {
        }
    }

    public Entries entries;

    public <T> T find(int a0) {
        return null;
    }

    public Document2 findByReference(Object a0) {
        return null;
    }

    public NodeWrapper get(int a0) {
        return null;
    }

    public Object offset;

    public void resolve(NodeStyle a0, NodeStyle a1) {
    }

    public Node2 resolve(Object a0, Object a1) {
        return null;
    }
}
