// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class VmlValue {
    public boolean hasValue() {
        return false;
    }

    public Object unit;

    public double value;

    public VmlValue(String a0) {
    }
}
