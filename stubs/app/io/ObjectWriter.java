// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ObjectWriter {
    public static Object formatNumber(Object a0) {
        return null;
    }

    public void print(String a0) {
    }

    public static class Target {
        public boolean write(document.model.EscapeSink.BufferValue a0, int a1, int a2) {
            return false;
        }
    }

    public app.io.ObjectWriter.Target target;

    public void writeEntry(String a0, Object a1) {
    }

    public void writeFormatted(String a0, String a1) {
    }

    public void writeFormattedPair(String a0, Object a1, Object a2) {
    }

    public void writeIntEntry(int a0, String a1) {
    }

    public void writeNameEntry(String a0, Object a1) {
    }

    public void writeNumber(float a0) {
    }

    public void writeStringEntry(String a0, String a1) {
    }
}
