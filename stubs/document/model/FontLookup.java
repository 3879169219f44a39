// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FontLookup {
    public app.io.FontFace find(int a0, String a1) {
        return null;
    }

    public <T> T lookup(String a0, int a1, PartRef a2, app.io.SourceSet a3) {
        return null;
    }

    public float size;
}
