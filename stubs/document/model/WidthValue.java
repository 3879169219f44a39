// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class WidthValue {
    public boolean isSet() {
        return false;
    }

    public int value;
}
