// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class XmlNodeReader {
    public boolean nextElement(boolean a0) {
        return false;
    }

    public app.io.AttributeToken owner;

    public int readIntValue() {
        return 0;
    }
}
