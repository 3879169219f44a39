// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class XmlHandler {
    public document.model.Visitor.Current current;

    public int getIntValue() {
        return 0;
    }

    public XmlHandler(io.XmlSource a0, int a1) {
    }
}
