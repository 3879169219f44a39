// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NumberItem extends ValueItem {
    public NumberItem(int a0, double a1, boolean a2) {
    }
}
