// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ListContainer {
    public DocumentBody getDocument() {
        return null;
    }

    public <T> T getFirstChild() {
        return null;
    }

    public Object mark;
}
