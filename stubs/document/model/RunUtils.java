// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RunUtils {

    public static void reset(NodeStyle a0) {
    }
}
