// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RunValueParser {
    public static Object parseBrackets(Object a0) {
        return null;
    }

    public static Object parseHighlight(Object a0) {
        return null;
    }

    public static Object parseUnderline(Object a0) {
        return null;
    }

    public static document.model.RunValueParser.VALUES VALUES;

    public static class VALUES {
        public int indexOf(String a0) {
            return 0;
        }
    }
}
