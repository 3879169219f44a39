// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FormulaUtil {
    public static void writeHiddenFill(FillProperties a0, DocxWriterContext a1, boolean a2) {
    }

    public static Object colorizeMask(byte[] a0, app.io.ByteState a1) {
        return null;
    }

    public static java.util.ArrayList collectChildren(Object a0) {
        return null;
    }

    public static void collectDecorations(Object a0, app.ads.AdEventRouter a1, app.ads.AdEventRouter a2) {
    }

    public static java.util.ArrayList collectOverlays(Object a0) {
        return null;
    }

    public static <T> T createPath(Object a0, boolean a1) {
        return null;
    }

    public static double evaluate(String a0, EvalContext a1) {
        return 0;
    }

    public static byte[] expandMask(boolean a0, int a1, byte[] a2) {
        return null;
    }

    public static FloatPair fit(Object a0, float a1, float a2) {
        return null;
    }

    public static boolean hasWrapperElements(ElementBase1 a0) {
        return false;
    }

    public static boolean needsAlternateContent(ElementBase a0, int a1) {
        return false;
    }

    public static byte[] readBytes(app.io.RawSource a0, int a1) {
        return null;
    }

    public static String readString(app.io.RawSource a0, Object a1) {
        return null;
    }

    public static RenderResult render(ShapeNode a0, DocumentOptions2 a1) {
        return null;
    }

    public static boolean requiresFallback(Nvpr a0, Object a1) {
        return false;
    }

    public static <T> T resolve(String a0, EvalContext a1) {
        return null;
    }

    public static byte[] shrinkMask(boolean a0, int a1, byte[] a2) {
        return null;
    }

    public static BorderStyle2 toBorderStyle(BorderProperties a0) {
        return null;
    }

    public static void partition(Object a0, app.ads.AdEventRouter a1, app.ads.AdEventRouter a2) {
    }

    public static Object toLayout(Object a0) {
        return null;
    }

    public static void writeBlipFill(String a0, Object a1, DocxWriterContext a2) {
    }

    public static void writeCommonProps(String a0, Object a1, DocxWriterContext a2) {
    }

    public static void writeFillEffects(Object a0, DocxWriterContext a1, boolean a2) {
    }

    public static void writeGroupProps(String a0, Object a1, Object a2) {
    }

    public static void writeHiddenLine(String a0, Object a1, DocxWriterContext a2) {
    }

    public static void writeHyperlink(String a0, Object a1, Object a2, Object a3, app.io.ExtensionList a4, DocxWriterContext a5) {
    }

    public static void writeRawProps(String a0, DrawingTextProperties a1, DocxWriterContext a2) {
    }

    public static void writeShapeStyle(String a0, Object a1, DocxWriterContext a2) {
    }

    public static void writeString(String a0, int a1, app.io.RawSource a2, boolean a3, boolean a4) {
    }

    public static void writeString(app.io.RawSource a0, String a1) {
    }

    public static void writeSvgBlip(Object a0, DocxWriterContext a1) {
    }

    public static void writeTextBody(String a0, Object a1, Object a2) {
    }

    public static void writeTextField(app.io.RawSource a0, Object a1, int a2, boolean a3) {
    }

    public static void writeFill(Object a0, Object a1, boolean a2) {
    }

    public static void writeLine(String a0, Object a1, Object a2) {
    }

    public static void writeNonVisualProps(String a0, Object a1, Object a2) {
    }

    public static void writeShapeContent(Object a0, Object a1, boolean a2) {
    }

    public static void writeShapeProps(String a0, Object a1, Object a2) {
    }

    public static void writeStyle(String a0, int a1, Object a2) {
    }

    public static void writeStyleRef(String a0, Object a1, WriterContext a2) {
    }

    public static void writeTextProperties(String a0, Object a1, WriterContext a2) {
    }

    public static void writeTransform(String a0, Object a1, Object a2) {
    }

    public static void writeValues(int a0, PropertyStream a1, Object a2) {
    }

    public static Object offsetAt(Object a0, int a1) {
        return null;
    }

    public static void finishDrawing(Drawing a0, DocxWriterContext a1) {
    }

    public static void writeStroke(Stroke2 a0, DocxWriterContext a1, boolean a2) {
    }

    public static void writeAxisSettings(ChartAxisSettings a0, DocxWriterContext a1, boolean a2) {
    }

    public static void writeGeometry(ShapeGeometry a0, DocxWriterContext a1, boolean a2) {
    }

    public static void writeOutline(String a0, ShapeStyle a1, DocxWriterContext a2) {
    }

    public static ContentItem createFallback(ElementBase a0, DocumentPart a1, boolean a2) {
        return null;
    }

    public static void writeExtensionList(String a0, String a1, app.io.ImageRelationship a2, DocxWriterContext a3) {
    }

    public static void writeChart(Chart2d a0, DocxWriterContext a1) {
    }

    public static void writeShapeBox(String a0, ShapeBox a1, DocxWriterContext a2) {
    }

    public static void writeEffects(Object a0, DocxWriterContext a1, boolean a2) {
    }
}
