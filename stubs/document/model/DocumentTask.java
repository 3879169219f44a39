// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DocumentTask extends PassTask {
    public DocumentTask(Document a0) {
    }
}
