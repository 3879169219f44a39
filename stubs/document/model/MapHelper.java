// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class MapHelper {
    public static void putPair(int a0, java.util.HashMap a1, String a2, int a3, String a4) {
    }
}
