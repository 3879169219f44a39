// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class XmlElementReader extends document.model.ColumnSource.Reader {
    public boolean nextElement(boolean a0) {
        return false;
    }

    public app.io.AttributeToken owner;

    public XmlElementReader(app.io.MemoryStream a0) {
    }
}
