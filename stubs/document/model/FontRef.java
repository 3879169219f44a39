// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FontRef {
    public Object color;

    public FontRef() {
    }

    public FontRef(app.io.FontSource a0) {
    }

    public int index;

    public Object mods;
}
