// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public interface FontDeriver {
    default FontFace derive(FontFace a0, int a1, boolean a2, Object a3) {
        return null;
    }
}
