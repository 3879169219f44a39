// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NumberingHandler {
    public NumberingHandler() {
    }

    public NumberingHandler(Object a0, Object a1) {
    }

    public boolean accepts(AttributeEvent a0) {
        return false;
    }
}
