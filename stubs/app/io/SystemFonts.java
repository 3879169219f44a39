// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class SystemFonts {
    public static Object listSystemFonts() {
        return null;
    }

    public static Object listUserFonts() {
        return null;
    }
}
