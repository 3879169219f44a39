// Stand-in for a missing part of the document engine: only what its callers use.
package engine;

public class ColorFunction {
    public static <T> T create(LinearMode a0, int[] a1) {
        return null;
    }
}
