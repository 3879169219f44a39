// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BaseValue {
    public static boolean isBoundary(Object a0) {
        return false;
    }

    public static boolean isBreakCode(Object a0) {
        return false;
    }

    public static boolean isImageCode(Object a0) {
        return false;
    }

    public static class Load {
        public RenderResult render(SizeF a0, Object a1) {
            return null;
        }
    }

    public static document.model.BaseValue.Load load(app.io.StreamReader a0, LoadOptions a1) {
        return null;
    }

    public static void writeRunProps(ChartProperties a0, Object a1, DocxWriterContext a2) {
    }

    public static void writeParagraphEnd(TableCellStyle a0, DocxWriterContext a1) {
    }

    public static void collect(EvalScope a0, ChartProperties a1) {
    }
}
