// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class bt {
    public static app.io.Nm g;

    public static app.io.Zl h;
}
