// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NodeCollection extends CharProperties {
    public int getCount() {
        return 0;
    }

    public MergePosition getRunAt(int a0) {
        return null;
    }

    public boolean hasItems() {
        return false;
    }

    public java.util.Iterator iterator() {
        return null;
    }

    public NodeCollection() {
    }

    public NodeCollection(Document2 a0, int a1, boolean a2) {
    }

    public <T> T itemAt(int a0) {
        return null;
    }

    public void add(ContentItem a0) {
    }
}
