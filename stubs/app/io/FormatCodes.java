// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class FormatCodes {
    public static int register(String a0, boolean a1) {
        return 0;
    }
}
