// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ContentWriter {
    public ContentWriter(StreamReader a0, int a1) {
    }

    public void endDict() {
    }

    public void newLine() {
    }

    public static <T> T write(String a0) {
        return null;
    }

    public void writeBoolArray(boolean[] a0) {
    }

    public void writeColor(Object a0) {
    }

    public void writeFloatArray(String a0, float[] a1) {
    }

    public void writeFormatted(String a0, Object a1) {
    }

    public void writeIntArray(int[] a0) {
    }

    public void writeKey(int a0, String a1) {
    }

    public void writeKeyValue(String a0, String a1) {
    }

    public void writeLine(String a0) {
    }

    public void writeMatrix(HslColor a0) {
    }

    public void writeRect(String a0, Rectangle a1) {
    }

    public void writeStreamObject(byte[] a0, StreamOptions a1, String a2) {
    }
}
