// Stand-in for a missing part of the document engine: only what its callers use.
package globalization;

public class MapUtils {
    public static <T> T getValue(app.io.StringMatcher a0, String a1) {
        return null;
    }
}
