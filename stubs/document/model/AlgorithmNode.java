// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface AlgorithmNode {
    Object extensions = null;

    int getType();

    app.io.IndexedMap params = null;

    int reverse = 0;
}
