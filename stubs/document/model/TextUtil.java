// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TextUtil {
    public static document.model.TextUtil.INSTANCE INSTANCE;

    public static class INSTANCE {
        public String slice(int a0, int a1, int a2, int a3, String a4) {
            return null;
        }
    }
}
