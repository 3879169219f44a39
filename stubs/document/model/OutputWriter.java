// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class OutputWriter {
    public static TextItem2 format;

    public ChartContext output;

    public static class Text {
        public void append(Object a0) {
        }
    }

    public document.model.OutputWriter.Text text;
}
