// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PropertyComparer {
    public static boolean equalsExcept(Object a0, Object a1, int[] a2) {
        return false;
    }
}
