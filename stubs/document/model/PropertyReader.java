// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PropertyReader {
    public app.io.RawSource input;

    public void setOption(int a0, int a1) {
    }

    public app.io.PathSink.Tables tables;

    public boolean useFontMapper;
}
