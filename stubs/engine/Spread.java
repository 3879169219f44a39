// Stand-in for a missing part of the document engine: only what its callers use.
package engine;

public class Spread {
    public static Spread pad;

    public static Spread pattern;

    public static Spread repeat;
}
