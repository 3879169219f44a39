// Stand-in for a missing part of the document engine: only what its callers use.
package core;

public class FontFile {
    public boolean disabled;

    public String fontName;

    public int style;

    public core.FontFile.Source source;

    public static class Source {
        public long getSize() {
            return 0;
        }

        public java.io.InputStream open() {
            return null;
        }
    }
}
