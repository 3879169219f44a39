// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CssUtil {
    public static Object escapeIdentifier(String a0) {
        return null;
    }
}
