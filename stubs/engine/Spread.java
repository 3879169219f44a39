// Stand-in for a missing part of the document engine: only what its callers use.
package engine;

public class Spread {
    public static Object pad;

    public static common.PictState.Pattern pattern;

    public static Object repeat;
}
