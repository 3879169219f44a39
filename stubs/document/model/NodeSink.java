// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NodeSink {
    public void append(Object a0) {
    }

    public static class Builder {
        public int getType() {
            return 0;
        }
    }

    public document.model.NodeSink.Builder builder;

    public app.io.LayoutRecord.Children children;

    public document.Document2 document;

    public void flush() {
    }

    public Object operations;
}
