// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class WordValues {
    public static Object bracketType(Object a0) {
        return null;
    }

    public static Object highlightColor(Object a0) {
        return null;
    }

    public static Object underlineStyle(Object a0) {
        return null;
    }

    public static document.model.WordValues.VALUE_INDEX VALUE_INDEX;

    public static class VALUE_INDEX {
        public int indexOf(Object a0) {
            return 0;
        }
    }
}
