// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FrameHandler {
    public int depth;

    public boolean tryHandle(AttributeEvent a0) {
        return false;
    }
}
