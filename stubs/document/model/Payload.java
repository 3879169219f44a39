// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Payload extends LinkTarget {
    public static <T> T copy() {
        return null;
    }
}
