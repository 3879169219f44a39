// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class CharProperties {
    public static int getCharType(char a0, int a1) {
        return 0;
    }

    public static int property(char a0, int a1) {
        return 0;
    }
}
