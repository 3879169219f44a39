// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ElementProperties {
    public <T> T getValue(int a0) {
        return null;
    }

    public app.io.SortedList.ValuesValue values;
}
