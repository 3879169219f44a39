// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DocumentProtection {
    public int algorithmId;

    public static document.model.DocumentProtection.ALGORITHMS ALGORITHMS;

    public static class ALGORITHMS {
        public int idOf(int a0, String a1) {
            return 0;
        }

        public String nameOf(int a0, Object a1) {
            return null;
        }
    }

    public int hash;

    public boolean isNone() {
        return false;
    }

    public Object salt;

    public int spinCount;
}
