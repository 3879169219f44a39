// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TextBase {
    public boolean embedded;

    public String fontName;

    public int getType() {
        return 0;
    }

    public ExportOptions options;

    public String title;
}
