// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FunctionBase {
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
