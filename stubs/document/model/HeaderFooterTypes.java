// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class HeaderFooterTypes {
    public static document.model.HeaderFooterTypes.Name getName(Object a0, boolean a1) {
        return null;
    }

    public static class Name {
        public String replace(String a0, String a1) {
            return null;
        }
    }

    public static common.DateTime normalize(Object a0) {
        return null;
    }

    public static <T> T resolve(String a0, boolean a1) {
        return null;
    }
}
