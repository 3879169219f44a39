// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NumberParser {
    public static document.model.NumberParser.INSTANCE INSTANCE;

    public static class INSTANCE {
        public int parseInt(int a0, String a1) {
            return 0;
        }
    }
}
