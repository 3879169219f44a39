// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StyleKeys {
    public static document.model.StyleKeys.INSTANCE INSTANCE;

    public static class INSTANCE {
        public Object keyFor(String a0) {
            return null;
        }
    }
}
