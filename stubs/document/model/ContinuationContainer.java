// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ContinuationContainer {

    public LayoutBox resolveContinuation(LayoutBox a0) {
        return null;
    }
}
