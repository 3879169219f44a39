// Stand-in for a missing part of the document engine: only what its callers use.
package holder;

public class Holder {
    public Object value;

    public Holder(Object value, int size) {
        this.value = value;
    }
}
