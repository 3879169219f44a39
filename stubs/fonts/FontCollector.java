// Stand-in for a missing part of the document engine: only what its callers use.
package fonts;

public class FontCollector {
    public Object fonts;

    public document.model.ExportOptions options;

    public app.io.ListWrapper pending;

    public app.io.PsWriter writer;
}
