// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class EntryHolder {
    public String getKey() {
        return null;
    }

    public <T> T getValue() {
        return null;
    }

    public Object key;

    public Object value;
}
