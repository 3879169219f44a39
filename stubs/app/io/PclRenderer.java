// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class PclRenderer {
    public ObjectStack clipStack;

    public document.model.TextWalker.Result getResult() {
        return null;
    }

    public PclOptions options;

    public PclRenderer(int a0) {
    }

    public Object renderState;

    public ObjectStack transformStack;
}
