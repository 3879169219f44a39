// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class AngleUtil {
    public static boolean isQuarterTurn(float a0) {
        return false;
    }
}
