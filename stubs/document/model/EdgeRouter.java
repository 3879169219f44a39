// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class EdgeRouter {
    public BoxSize measure(Object a0) {
        return null;
    }

    public RouteInfo route(Object a0) {
        return null;
    }

    public static java.util.ArrayList select(java.util.ArrayList a0, Object a1) {
        return null;
    }

    public static long[] toBezier(long[] a0, boolean a1) {
        return null;
    }

    public static void writeContents(ElementBase a0, WriteContext a1) {
    }

    public static void writeDefaults(ElementBase a0, WriteContext a1) {
    }

    public static void beginDrawing(ElementBase a0, DocxWriterContext a1) {
    }

    public static void endDrawing(ElementBase a0, DocxWriterContext a1) {
    }
}
