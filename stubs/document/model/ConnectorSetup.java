// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ConnectorSetup {
    public static long apply(ColumnSource a0, ShapeProps a1) {
        return 0;
    }
}
