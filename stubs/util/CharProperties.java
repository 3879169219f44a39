// Stand-in for a missing part of the document engine: only what its callers use.
package util;

public class CharProperties {
    public static int classOf(char a0, int a1) {
        return 0;
    }
}
