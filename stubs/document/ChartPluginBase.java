// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class ChartPluginBase {
    public static void writeRunProperties(Output a0, shapes.ShapeText a1, int a2, RunStyle a3, boolean a4) {
    }

}
