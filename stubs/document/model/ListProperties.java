// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ListProperties {
    public double amount;

    public static ListProperties create(double a0) {
        return null;
    }

    public static Object fromValue(int a0) {
        return null;
    }

    public int getType() {
        return 0;
    }

    public boolean hasValue() {
        return false;
    }

    public boolean isDefined() {
        return false;
    }

    public ListProperties(int a0, short a1) {
    }

    public boolean isRelative() {
        return false;
    }

    public static ListProperties ofLength(Object a0) {
        return null;
    }

    public static ListProperties ofPercent(double a0) {
        return null;
    }

    public Object unit;

    public int value;
}
