// Stand-in for a missing part of the document engine: only what its callers use.
package app.api;

public class ApiWriterState {
    public Object linkNames;

    public int pageNumber;

    public static interface PageWriter {
    }

    public app.api.ApiWriterState.PageWriter pageWriter;

    public app.io.ResourceMap resources;

    public app.io.PartWriter writer;
}
