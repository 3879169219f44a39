// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NoteReference {
    public util.EntryMap entries;

    public Object name;

    public NoteReference(Object a0, Object a1, Object a2) {
    }

    public ElementProps properties;

    public NodeStyle style;

    public Object value;

    public app.io.TableWidth width;
}
