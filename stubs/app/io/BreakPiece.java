// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class BreakPiece extends Piece {
    public BreakPiece(Object a0, TextFont a1, int a2) {
    }

    public float width;
}
