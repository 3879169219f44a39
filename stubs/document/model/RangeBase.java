// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RangeBase extends Delimiter {
    public int getType() {
        return 0;
    }

    public boolean isEmptyRange() {
        return false;
    }

    public boolean isSplittable() {
        return false;
    }

    public Object limit;

    public boolean matches(Run a0) {
        return false;
    }

    public Run nextRun() {
        return null;
    }

    public RangeBase(RangeOwner a0, int a1, int a2, int a3) {
    }

    public int start;
}
