// Stand-in for a missing part of the document engine: only what its callers use.
package support;

public class CollectionUtils {
    public static String add(java.util.ArrayList a0, document.model.TextSegment a1) {
        return null;
    }
}
