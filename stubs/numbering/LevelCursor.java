// Stand-in for a missing part of the document engine: only what its callers use.
package numbering;

public class LevelCursor {
    public int anchor;

    public int limit;

    public int[] values;
}
