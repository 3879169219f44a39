// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface SaveHandler {

    default TokenKind save(WriteContext a0) {
        return null;
    }
}
