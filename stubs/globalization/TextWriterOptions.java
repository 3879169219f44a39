// Stand-in for a missing part of the document engine: only what its callers use.
package globalization;

public class TextWriterOptions {
    public Object author;

    public Object buffer;

    public Object classPrefix;

    public Object cssMode;

    public Object embedResources;

    public static class Encoding {
        public <T> T copy() {
            return null;
        }
    }

    public globalization.TextWriterOptions.Encoding encoding;

    public Object exportMode;

    public Object fontRef;

    public Object prettyPrint;

    public Object resourceAlias;

    public Object resourceFolder;

    public double scale;

    public void setJpegQuality(Object a0) {
    }

    public Object standalone;

    public Object styleBuffer;

    public TextWriterOptions(app.io.FontSource a0) {
    }

    public Object title;
}
