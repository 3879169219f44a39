// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class OutputWriter implements Visitor {
    public static TextItem2 format;

    public StringBuilder output;

    public static class Text {
        public void append(Object a0) {
        }
    }

    public document.model.OutputWriter.Text text;

    public Object context;

    public String baseName;

    public Object options;

    public StringBuilder buffer;

    public Object document;

    public boolean isSuppressed() {
        return false;
    }

    public void resumeOutput() {
    }

    public void endField() {
    }
}
