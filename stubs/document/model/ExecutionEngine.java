// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ExecutionEngine {
    public static void execute(Object a0, Object a1, Object a2, Object a3, Object a4, int a5) {
    }

    public static int[] flagTable;

    public static void run(Object a0, Object a1, Object a2, Object a3, int a4) {
    }

    public static void run(Object a0, Object a1, Object a2, Object a3, Object a4, int a5) {
    }

    public static Box copyRange(Box a0, Object a1, PackedPart a2, Object a3, app.io.Utils.ByteState a4, int a5) {
        return null;
    }

    public static Box copyRange(Box a0, ContentItem a1, LayoutStep a2, Object a3, int a4) {
        return null;
    }

    public static Box copyFilteredRange(Box a0, ContentItem a1, LayoutStep a2, CharFilterList a3, StyleIdFilter a4, int a5) {
        return null;
    }
}
