// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class AuthorityCollector {
    public static class Collect {
        public java.util.ArrayList getEntries() {
            return null;
        }
    }

    public static document.model.AuthorityCollector.Collect collect(Document a0, String a1, ElementState a2, String a3, boolean a4, NodeScope a5) {
        return null;
    }
}
