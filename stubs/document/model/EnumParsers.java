// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class EnumParsers {
    public static document.model.EnumParsers.DISPLACEMENTS DISPLACEMENTS;

    public static class DISPLACEMENTS {
        public <T> T parse(int a0, String a1) {
            return null;
        }
    }

    public static document.model.EnumParsers.EDIT_GROUPS EDIT_GROUPS;

    public static class EDIT_GROUPS {
        public <T> T parse(int a0, String a1) {
            return null;
        }
    }
}
