// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ElementProperties {
    public <T> T getValue(int a0) {
        return null;
    }

    public boolean hasValues() {
        return false;
    }

    public void resetValues(Object a0) {
    }

    public void setValue(int a0, Boolean a1) {
    }

    public app.io.SortedList.ValuesValue values;
}
