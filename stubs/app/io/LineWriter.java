// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class LineWriter extends document.model.FieldBlock {
    public void close() {
    }

    public void finish(boolean a0, boolean a1) {
    }

    public void flushLines(boolean a0, boolean a1) {
    }

    public LineWriter(Object a0) {
    }

    public LineWriter(document.model.GraphNode a0, Charset a1) {
    }

    public void newLine() {
    }

    public static <T> T write(String a0) {
        return null;
    }

    public static <T> T write(int a0, char[] a1) {
        return null;
    }

    public void writeLine(String a0) {
    }
}
