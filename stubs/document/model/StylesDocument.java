// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StylesDocument {
    public document.model.LayoutBase.Data data;

    public Object name;

    public util.SeekableStream stream;

    public StylesDocument(String a0) {
    }

    public int type;
}
