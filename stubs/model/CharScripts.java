// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class CharScripts {
    public static int scriptOf(char a0) {
        return 0;
    }
}
