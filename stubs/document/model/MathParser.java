// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class MathParser {
    public static <T> T readFrame(MathReader a0) {
        return null;
    }

    public static void readControlProperties(Object a0, MathReader a1) {
    }
}
