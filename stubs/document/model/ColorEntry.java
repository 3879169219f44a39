// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ColorEntry extends app.io.ByteState {
    public ColorEntry() {
        super(0);
    }

    public Object color;

    public int position;
}
