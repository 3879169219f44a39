// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StylesDocument {
    public ByteSink data;

    public Object name;

    public app.io.StreamReader stream;

    public StylesDocument(String a0) {
    }

    public int type;
}
