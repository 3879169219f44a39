// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class EscherRecord extends EscherExtraRecord {
    public byte getType() {
        return 0;
    }

    public engine.PathRenderer.Header header;
}
