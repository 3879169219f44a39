// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NamespaceContext {
    public static class Prefixes {
        public boolean containsKey(String a0) {
            return false;
        }

        public <T> T get(String a0) {
            return null;
        }
    }

    public document.model.NamespaceContext.Prefixes prefixes;
}
