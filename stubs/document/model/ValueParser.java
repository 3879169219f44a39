// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ValueParser {
    public static <T> T parse(Object a0, Object a1) {
        return null;
    }
}
