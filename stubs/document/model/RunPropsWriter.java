// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RunPropsWriter {
    public static RunPropsWriter instance;

    public RunPropsWriter(int a0) {
    }

    public boolean write(ChartProperties a0, ShapeNode2 a1, boolean a2, WordMlExporter a3) {
        return false;
    }
}
