// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class EncodedValue {
    public EncodedValue(String a0, int a1) {
    }

    public Object decode() {
        return null;
    }
}
