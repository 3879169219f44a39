// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class NumberUtils {
    public static boolean isNested(Object a0) {
        return false;
    }

    public static <T> T parse(String a0) {
        return null;
    }
}
