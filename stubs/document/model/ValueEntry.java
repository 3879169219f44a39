// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ValueEntry {
    public Object value;

    public ValueEntry(int a0) {
    }
}
