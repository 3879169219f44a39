// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class XmlStreamWriter extends document.model.XmlWriterBase {
    public Object finish() {
        return null;
    }

    public XmlStreamWriter(DataStream a0, boolean a1) {
    }
}
