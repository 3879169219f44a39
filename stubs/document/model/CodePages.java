// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CodePages {
    public static document.model.CodePages.TYPES TYPES;

    public static class TYPES {
        public int lookup(int a0, String a1) {
            return 0;
        }
    }
}
