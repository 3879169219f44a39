// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface StyleTable {
    document.model.Context2.Index getIndex();
}
