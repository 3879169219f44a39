// Stand-in for a missing part of the document engine: only what its callers use.
package numbering;

public class LevelCursor {
    public int anchor;

    public LevelCursor(int[] a0, Object a1) {
    }

    public int limit;

    public int[] values;
}
