// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Load extends Child {
    public Bounds2 bounds() {
        return null;
    }

    public java.util.Collection createEffects(int a0) {
        return null;
    }

    public document.model.LayoutBase.Data data;

    public void draw(BookmarkHandle a0, Context a1, Matrix2 a2) {
    }

    public Bounds2 getBounds() {
        return null;
    }

    public Bounds2 getKey() {
        return null;
    }

    public int height;

    public Load(long a0, long a1, byte[] a2, Object a3) {
    }

    public Load(long a0, long a1, int a2, int a3) {
    }

    public Object parent;

    public Object path;

    public <T> T resolve(BookmarkHandle a0, PageRoot a1, HslColor a2) {
        return null;
    }

    public document.model.ValueSource source;

    public Object stretched;

    public Object unwrapPath() {
        return null;
    }

    public int width;

    public Object x;

    public int y;
}
