// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ParseContext extends document.model.ElementStyle {
    public document.model.ElementProps attributes;

    public Child buildCurve(long[] a0, float a1, int a2, app.crypto.mode.FeedbackBlockCipher a3) {
        return null;
    }

    public Child buildOffset(Bounds2 a0, float a1, float a2, int a3, Object a4) {
        return null;
    }

    public Child buildPath(Declaration a0, int a1, app.crypto.mode.FeedbackBlockCipher a2) {
        return null;
    }

    public Child buildRects(Bounds2[] a0, int a1, Object a2) {
        return null;
    }

    public Object check() {
        return null;
    }

    public int count() {
        return 0;
    }

    public document.model.LayoutBase.Data data;

    public static class Get {
        public boolean success;

        public Object value;
    }

    public app.io.ParseContext.Get get(int a0) {
        return null;
    }

    public int getCount() {
        return 0;
    }

    public String getLocalPath() {
        return null;
    }

    public util.GroupMatch group(int a0) {
        return null;
    }

    public ParseContext(int a0, int a1) {
    }

    public NodeStack stack;

    public document.model.PassTable table;

    public static <T> T write(byte[] a0) {
        return null;
    }

    public void writeBytes(byte[] a0) {
    }

    public document.model.XmlWriter writer;

    public RegionHandle acquire(PathShape a0) {
        return null;
    }

    public RegionHandle current;

    public document.model.ParagraphContext currentContext() {
        return null;
    }
}
