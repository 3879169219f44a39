// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class TextPiece extends Piece {
    public TextPiece(Object a0, Object a1, String a2, int a3) {
    }

    public double width;
}
