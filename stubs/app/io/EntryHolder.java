// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class EntryHolder {
    public int getKey() {
        return 0;
    }

    public <T> T getValue() {
        return null;
    }

    public Object key;

    public document.model.LineSpacing.ValueValue value;
}
