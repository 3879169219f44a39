// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class PositionKind {
    public int getType() {
        return 0;
    }

    public int value;
}
