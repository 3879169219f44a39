// Stand-in for a missing part of the document engine: only what its callers use.
package support;

public class ArrayUtils {
    public static int binarySearch(app.io.SortedList.ValuesValue a0, int a1, int a2) {
        return 0;
    }
}
