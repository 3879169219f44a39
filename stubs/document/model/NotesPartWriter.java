// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NotesPartWriter {
    public NotesPartWriter() {
    }

    public NotesPartWriter(int a0, Object a1, Object a2) {
    }

    public void applyTo(AttributeMap a0, boolean a1) {
    }

    public boolean isEndnote() {
        return false;
    }

    public int nextId;

    public XmlBuilder partWriter;

    public void setProperties(StyleOps a0, boolean a1) {
    }

    public void startNote(int a0) {
    }

    public String styleName(int a0) {
        return null;
    }

    public void writeNote(FixedResultNode a0) {
    }
}
