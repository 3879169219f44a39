// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ResourceCallback {
    public int handle(app.text.FontSpec a0) {
        return resolveRecordReference(a0);
    }

    public int resolveRecordReference(app.text.FontSpec a0) {
        return 0;
    }
}
