// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LayoutWriter {
    public static Object createGeometry(ShapeNode a0, long a1) {
        return null;
    }

    public static float getRotation(document.model.ElementResult.ElementValue a0) {
        return 0;
    }

    public static TabStop[] getTabStops(ShapeNode2 a0, boolean a1, int a2) {
        return null;
    }

    public static boolean hasExportableProperties(Object a0) {
        return false;
    }

    public static boolean hasFlag(PropertySource a0, int a1) {
        return false;
    }

    public static boolean isExportable(DocumentProperty a0) {
        return false;
    }

    public static boolean isTransparentType(int a0) {
        return false;
    }

    public static void resetLevel(NumberingLevel a0, Object a1) {
    }

    public static RunFormat resolveRunFormat(Object a0, int a1) {
        return null;
    }

    public void begin(Object a0) {
    }

    public void end(Object a0) {
    }

    public void visitLine(LinePlacement a0) {
    }

    public void beginGroup(ShapeExporter a0) {
    }

    public void endGroup(ShapeExporter a0) {
    }
}
