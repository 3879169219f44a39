// Stand-in for a missing part of the document engine: only what its callers use.
package globalization;

public class PartNameEncoder {
    public static String extractGuid(String a0) {
        return null;
    }
}
