// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NumberPatterns {
    public static <T> T build(int a0, int a1, boolean a2) {
        return null;
    }
}
