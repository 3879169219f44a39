// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class PdfWriter extends ObjectWriter {
    public void addEntry(String a0, Object a1) {
    }

    public static Object formatFloat(float a0) {
        return null;
    }

    public Story output;

    public static <T> T write(String a0) {
        return null;
    }

    public void writeArrayEntry(String a0, float[] a1) {
    }

    public void writeExtend(boolean[] a0) {
    }

    public void writeMatrix(Matrix2 a0) {
    }

    public void writeName(String a0, String a1) {
    }

    public void writeRect(String a0, Bounds2 a1) {
    }

    public void writeText(String a0, String a1) {
    }

    public Object xref;
}
