// Stand-in for a missing part of the document engine: only what its callers use.
package common;

public class Support {
    public static boolean contains(int a0, String a1, String a2) {
        return false;
    }

    public static int indexOf(int a0, String a1, String a2) {
        return 0;
    }

    public static ResourceStream openResource(String a0, Class a1) {
        return null;
    }
}
