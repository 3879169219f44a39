// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class PairEntry {
    public Object key;
    public Object value;

    public Object getKey() {
        return null;
    }

    public Object getValue() {
        return null;
    }
}
