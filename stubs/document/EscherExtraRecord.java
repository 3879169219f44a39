// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class EscherExtraRecord {
    public int bottom;

    public int index;

    public int left;

    public int right;

    public int shapeId;

    public int top;
}
