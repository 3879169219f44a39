// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class EncodedValue {
    public Object decode() {
        return null;
    }
}
