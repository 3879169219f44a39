// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ChartValueNames {
    public static class Names {
        public int indexOf(String a0) {
            return 0;
        }
    }

    public static document.model.ChartValueNames.Names names;

    public static Object parseValue(Object a0) {
        return null;
    }
}
