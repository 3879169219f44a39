// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CellFormatReader {
    public static void readPropertyChange(ElementContext a0, ElementProps a1, Object a2) {
    }

    public static void readRevision(ElementContext a0, ElementProps a1, int a2) {
    }
}
