// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class EscherShapeRecord extends EscherRecord {
    public int flags;

    public engine.PathRenderer.Header header;

    public int shapeId;
}
