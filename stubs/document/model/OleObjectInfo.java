// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class OleObjectInfo {
    public <T> T build(app.io.Storage a0) {
        return null;
    }

    public String label;

    public Object progId;

    public util.SeekableStream stream;
}
