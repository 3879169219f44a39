// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TokenTables {
    public static document.model.TokenTables.DEFAULT DEFAULT;

    public static class DEFAULT {
        public ElementStyle lookup(int a0, String a1) {
            return null;
        }
    }
}
