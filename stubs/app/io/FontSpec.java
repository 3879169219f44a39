// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class FontSpec {
    public String family;

    public Object filePath() {
        return null;
    }

    public Object name;
}
