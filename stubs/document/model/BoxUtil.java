// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BoxUtil {

    public static int getContinuationMode(LayoutBox a0) {
        return 0;
    }
}
