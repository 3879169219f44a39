// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class FontInstance {
    public FontFamily family;

    public FontInstance(int a0, Object a1, FontFamily a2) {
    }

    public float getAscent() {
        return 0;
    }

    public float getCharWidth(int a0) {
        return 0;
    }

    public float getHeight() {
        return 0;
    }

    public long measure(String a0) {
        return 0;
    }

    public void setSize(float a0) {
    }

    public float size;
}
