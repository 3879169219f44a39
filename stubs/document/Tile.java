// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class Tile {
    public Tile() {
    }

    public Tile(int a0, int a1, int a2, Object a3) {
    }
}
