// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class FontInfo extends CharsetInfo {
    public static class ClassId {
        public String format(String a0) {
            return null;
        }
    }

    public app.io.FontInfo.ClassId classId;

    public int codePage;

    public Object getGlyph(int a0) {
        return null;
    }

    public String getName() {
        return null;
    }

    public int getSize() {
        return 0;
    }

    public double measureWidth(String a0) {
        return 0;
    }

    public String name;

    public double size;
}
