// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Tint {
    public static Tint DEFAULT;

    public static Tint SECONDARY;

    public Tint(int a0, Tint a1) {
    }
}
