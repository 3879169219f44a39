// Stand-in for a missing part of the document engine: only what its callers use.
package common;

public class IntTable {
    public static <T> T get(Object a0, int a1) {
        return null;
    }
}
