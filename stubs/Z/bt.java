// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class bt {
    public static boolean g;

    public static app.io.Zl h;
}
