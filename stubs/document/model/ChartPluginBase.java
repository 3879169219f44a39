// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ChartPluginBase {
    public static void applyShading(Object a0, StyleWriter2 a1) {
    }

    public void applyStyle(Marker3 a0, Marker3 a1, StyleContext a2) {
    }

    public void configure(Chart a0) {
    }

    public static app.io.TableWidth decodeWidth(int a0) {
        return null;
    }

    public static Object renderStyle(TreeElement a0, boolean a1) {
        return null;
    }

    public static Object escape(String a0) {
        return null;
    }

    public static Object escape(char a0, String a1) {
        return null;
    }

    public static int checkSpace(Object a0, int a1) {
        return 0;
    }

    public static int getCellWidth(Object a0) {
        return 0;
    }

    public static Region[] getCollisions(LayoutBounds a0, Object a1) {
        return null;
    }

    public PropertyNode getValue() {
        return null;
    }

    public static void inherit(Options a0, ElementStyle a1) {
    }

    public boolean isActive() {
        return false;
    }

    public static boolean isMultiValued(java.util.ArrayList a0) {
        return false;
    }

    public static String joinValues(java.util.ArrayList a0) {
        return null;
    }

    public static java.util.ArrayList selectNodes(Object a0, String a1, String a2, String a3, Object a4) {
        return null;
    }

    public boolean supportsRedraw() {
        return false;
    }

    public static app.io.TableWidth toMode(int a0) {
        return null;
    }

    public static Object writeInsets(OutputSink a0, Object a1, Object a2, Object a3, Object a4) {
        return null;
    }

    public static void writeParagraphProperties(Output a0, ShapeNode2 a1, boolean a2) {
    }

    public static void writeShapeProperties(Output a0, Object a1, int a2, TableHelper a3, boolean a4) {
    }

    public static void writeSpacing(OutputSink a0, String a1, double a2, double a3, double a4, double a5) {
    }

    public static void writeWidth(app.io.TableWidth a0, PropertyStream a1) {
    }

    public static app.io.Bounds2 computeBounds(Object a0) {
        return null;
    }

    public static void writeShadow(String a0, ShadowSettings a1, DocxWriterContext a2, boolean a3) {
    }

    public static void writeGlow(String a0, GlowSettings a1, DocxWriterContext a2, boolean a3) {
    }

    public static void writeScene3D(String a0, Object a1, DocxWriterContext a2, boolean a3) {
    }

    public static void writeShape3D(String a0, Object a1, DocxWriterContext a2, boolean a3) {
    }
}
