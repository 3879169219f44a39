// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class XmlOutputFactory {
    public Object config;

    public XmlWriter createWriter(OutputStreamAdapter a0, Object a1) {
        return null;
    }

    public XmlOutputFactory(int a0, byte a1) {
    }
}
