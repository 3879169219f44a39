// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ChartExporter {

    public static void export(document.model.BlockNode.Model a0, int a1, app.io.StreamReader a2, SaveOptions2 a3, Object a4) {
    }
}
