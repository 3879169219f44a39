// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BlockFrame {
    public BlockFrame firstChild;

    public <T> T getFirstChild() {
        return null;
    }

    public Context2 getLastChild() {
        return null;
    }

    public BlockFrame lastChild;
}
