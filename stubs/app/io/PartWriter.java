// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class PartWriter {
    public void endElement(boolean a0) {
    }

    public void startElement(String a0) {
    }
}
