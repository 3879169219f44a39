// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class VmlParserBase {
    public static VmlValue[] parseValues(String a0) {
        return null;
    }

    public static void setAngle(ElementBase a0, int a1, VmlValue a2) {
    }

    public static void setBoolean(ElementBase a0, int a1, String a2) {
    }

    public static void setComponent(ElementBase a0, int a1, String a2) {
    }

    public static void setCoordinate(ElementBase a0, int a1, VmlValue a2) {
    }

    public static void setFraction(ElementBase a0, int a1, String a2) {
    }

    public static void setLength(ElementBase a0, int a1, String a2) {
    }

    public static void setMeasure(ElementBase a0, int a1, VmlValue a2) {
    }

    public static void setPoint(ElementBase a0, int a1, int a2, String a3) {
    }
}
