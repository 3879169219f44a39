// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RefValue {
    public boolean flagged;

    public int index;

    public RefValue() {
    }

    public RefValue(int a0, boolean a1) {
    }
}
