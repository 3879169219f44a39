// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Drawer {
    public Drawer(boolean a0) {
    }

    public static void drawLoad(android.graphics.Canvas a0, Load a1) {
    }

    public boolean fallbackEnabled;
}
