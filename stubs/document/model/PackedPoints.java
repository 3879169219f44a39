// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PackedPoints {
    public static long center(int a0, float a1, float a2, float a3) {
        return 0;
    }
}
