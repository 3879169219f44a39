// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class FormatInfo {
    public static FormatInfo empty() {
        return null;
    }
}
