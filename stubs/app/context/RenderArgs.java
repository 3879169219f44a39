// Stand-in for a missing part of the document engine: only what its callers use.
package app.context;

public class RenderArgs {
    public Object context;

    public document.model.RecordHandler.CursorValue cursor;
}
