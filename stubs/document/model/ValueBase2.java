// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ValueBase2 {
    public static long adjust(Object a0, long a1) {
        return 0;
    }

    public ValueBase2 copy() {
        return null;
    }

    public int kind() {
        return 0;
    }

    public int rank() {
        return 0;
    }
}
