// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class k6 {
    public static app.io.p8 a;
}
