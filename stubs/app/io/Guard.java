// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Guard extends document.model.HslColor.Hue {
    public void accept(common.PathVisitor a0) {
    }

    public long apply(Matrix2 a0) {
        return 0;
    }

    public static void checkNotNull(String a0, String a1) {
    }

    public static class Commands {
        public int size() {
            return 0;
        }
    }

    public app.io.Guard.Commands commands;

    public java.util.ArrayList figures;

    public static app.io.LayoutRecord.Clip from(Bounds2 a0) {
        return null;
    }

    public static Guard fromRect(Bounds2 a0) {
        return null;
    }

    public Guard() {
    }

    public Guard(int a0) {
    }

    public boolean isClosed() {
        return false;
    }

    public boolean isLegacyLayout() {
        return false;
    }

    public static <T> T normalize(Bounds2 a0) {
        return null;
    }

    public static <T> T of(Bounds2 a0) {
        return null;
    }

    public java.util.ArrayList paths;

    public Object segments;

    public Object[] subpaths;

    public void transform(Matrix2 a0) {
    }

    public static app.io.LayoutRecord.Clip wrap(Object a0) {
        return null;
    }
}
