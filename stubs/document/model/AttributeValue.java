// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class AttributeValue {
    public AttributeValue copy() {
        return null;
    }

    public int intValue() {
        return 0;
    }

    public int rank() {
        return 0;
    }

    public Settings settings;

    public app.io.SortedList.ValuesValue values;

    public int writeTo(app.io.Bits a0) {
        return 0;
    }
}
