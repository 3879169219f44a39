// Stand-in for a missing part of the document engine: only what its callers use.
package xml;

public class XmlReaderBase {
    public document.model.Visitor.Current current;

    public boolean nextAttribute(boolean a0) {
        return false;
    }

    public void skipElement() {
    }
}
