// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FieldTypes {
    public static int getCategory(int a0) {
        return 0;
    }

    public static boolean isPictureField(int a0) {
        return false;
    }

    public static support.FieldRegistry REGISTRY;
}
