// Stand-in for a missing part of the document engine: only what its callers use.
package util;

public class MatchList {
    public <T> T get(int a0) {
        return null;
    }

    public static boolean matches;
}
