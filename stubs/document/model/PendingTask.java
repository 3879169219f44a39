// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PendingTask extends app.io.RawSource {
    public PendingTask() {
        super(null, null);
    }

    public Object future;
}
