// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class SizedFont extends FontHandle {
    public double measureWidth(String a0) {
        return 0;
    }

    public SizedFont(float a0, int a1, FontFace a2, boolean a3, boolean a4, boolean a5) {
    }
}
