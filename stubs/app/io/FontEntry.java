// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class FontEntry {
    public static class Cmap {
        public boolean write(ByteWriter a0, String a1) {
            return false;
        }
    }

    public app.io.FontEntry.Cmap cmap;

    public static class Font {
        public void embed(DataStream a0) {
        }

        public FontInfo info;
    }

    public app.io.FontEntry.Font font;

    public document.model.ExportOptions options;

    public TextFont resolveFont(BookmarkTable a0) {
        return null;
    }
}
