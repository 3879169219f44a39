// Stand-in for a missing part of the document engine: only what its callers use.
package support;

public class IntLookup {
    public <T> T get(int a0) {
        return null;
    }

    public static boolean isUnset(int a0) {
        return false;
    }
}
