// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class IntegerValue extends FieldValue {
    public IntegerValue(int a0) {
    }
}
