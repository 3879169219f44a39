// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface DocumentNode {
    <T> T getContainer();

    default Object getNext() {
        return null;
    }

    default Object getPrevious() {
        return null;
    }
}
