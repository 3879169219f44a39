// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PropertyReader {
    public app.io.PathSink.Tables tables;

    public Object useFontMapper;
}
