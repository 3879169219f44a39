// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SvgAttributes {
    public static double getDouble(SvgPainter a0, ComponentRoot a1, String a2, double a3) {
        return 0;
    }

    public static long getLength(SvgPainter a0, Object a1, String a2, float a3) {
        return 0;
    }

    public static double getOpacity(ComponentRoot a0, String a1) {
        return 0;
    }

    public static document.model.Utils.Matrix2 getTransform(SvgPainter a0, ComponentRoot a1, String a2, Object a3) {
        return null;
    }
}
