// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Bounds {
    public boolean auto;

    public Bounds() {
    }

    public common.PictState.Origin origin;

    public Object value;

    public <T> T getSize() {
        return null;
    }
}
