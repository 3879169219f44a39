// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PieceTableReader {

    public static void read(app.io.RawSource a0, int a1, int a2, Object a3) {
    }
}
