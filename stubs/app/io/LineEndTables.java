// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class LineEndTables {
    public static long[][] arcOffsets;

    public static float[][] arcShifts;

    public static Object endFor(boolean a0, LineEnds a1) {
        return null;
    }

    public static float[] firstPolygon;

    public static float[] secondPolygon;

    public static float[] sizeFactors;

    public static float[][] stemLengths;

    public static float[] thirdPolygon;
}
