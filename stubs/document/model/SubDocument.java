// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface SubDocument {
    Document mainDocument = null;

    document.model.TextEventHandler.Path path = null;
}
