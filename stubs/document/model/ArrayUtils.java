// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ArrayUtils {
    public static void put(java.util.HashMap a0, RepeatingSection a1, Boolean a2) {
    }
}
