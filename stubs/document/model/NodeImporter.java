// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NodeImporter {
    public <T> T importNode(Object a0, boolean a1, Object a2) {
        return null;
    }

    public Object state;
}
