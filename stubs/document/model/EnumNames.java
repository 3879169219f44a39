// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class EnumNames {
    public static document.model.EnumNames.PATH_SHADE PATH_SHADE;

    public static class PATH_SHADE {
        public String nameOf(int a0, String a1) {
            return null;
        }
    }

    public static document.model.EnumNames.PICTURE_FORMATS PICTURE_FORMATS;

    public static class PICTURE_FORMATS {
        public String nameOf(String a0, String a1) {
            return null;
        }
    }
}
