// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class EraCalculator {
    public TableWidth createDate(int a0, int a1, int a2, int a3, int a4, int a5, int a6) {
        return null;
    }

    public static Era[] createEras(int a0) {
        return null;
    }

    public int datePart(int a0, Object a1) {
        return 0;
    }

    public int dayOfWeek(TableWidth a0) {
        return 0;
    }

    public int dayOfYear(TableWidth a0) {
        return 0;
    }

    public EraCalculator(EraChronology a0, Era[] a1) {
    }

    public int[] fieldMinimums() {
        return null;
    }

    public boolean isLeap(int a0, int a1) {
        return false;
    }

    public int maxYear;

    public int yearLength(TableWidth a0) {
        return 0;
    }
}
