// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CellMarkHandlerBase {
    public void close() {
    }

    public void closeList() {
    }

    public void finish() {
    }

    public DocumentConverter runWriter;

    public void seek(long a0) {
    }
}
