// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class SystemFonts {
    public static java.util.ArrayList listSystemFonts() {
        return null;
    }

    public static java.util.ArrayList listUserFonts() {
        return null;
    }
}
