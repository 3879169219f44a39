// Stand-in for a missing part of the document engine: only what its callers use.
package app.fonts;

public class FontSpec {
    public document.model.LayoutBase.Data data;

    public String path;
}
