// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FunctionBase {
    public ValueBase evaluate(ItemList a0) {
        return null;
    }

    public boolean isConditional() {
        return false;
    }

    public int maxArgs() {
        return 0;
    }

    public int minArgs() {
        return 0;
    }
}
