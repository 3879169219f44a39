// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class PartWriter extends document.model.RawXmlWriter {
    public void endElement(boolean a0) {
    }

    public PartWriter(util.SeekableStream a0, boolean a1) {
        super(a0, a1);
    }

    public void startElement(String a0) {
    }
}
