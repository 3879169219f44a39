// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NamedItem {
    public void writeTo(document.PendingRun a0) {
    }

    public String getText() {
        return null;
    }

    public String key;
}
