// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PackageNames {
    public static Object partName(int a0, boolean a1) {
        return null;
    }
}
