// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class OutputSink {
    public void commit(boolean a0) {
    }

    public void endElement(boolean a0) {
    }
}
