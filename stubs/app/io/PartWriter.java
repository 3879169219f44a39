// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class PartWriter {
    public void endElement(boolean a0) {
    }

    public PartWriter(util.SeekableStream a0, boolean a1) {
    }

    public void startElement(String a0) {
    }
}
