// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class ChartLayoutFactory {
    public static app.io.Child createNode(int a0, boolean a1, Object a2, app.io.Bounds2 a3, Object a4) {
        return null;
    }

}
