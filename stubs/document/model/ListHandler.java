// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ListHandler {
    public ListHandler(ParseContext a0, int a1) {
    }

    public boolean tryHandle(AttributeEvent a0) {
        return false;
    }
}
