// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NoteReference {
    public int adjustIndex(int a0) {
        return 0;
    }

    public util.EntryMap entries;

    public void finishField() {
    }

    public app.io.ParseStateHolder getFooterPart() {
        return null;
    }

    public app.io.ParseStateHolder getHeaderPart() {
        return null;
    }

    public boolean isClosed() {
        return false;
    }

    public boolean isLocked() {
        return false;
    }

    public boolean isOpen() {
        return false;
    }

    public void markStatus(int a0) {
    }

    public Object name;

    public NoteReference(Object a0, Object a1, Object a2) {
    }

    public ElementProps properties;

    public void startHyperlink(String a0, String a1, String a2, String a3, String a4, boolean a5) {
    }

    public NodeStyle style;

    public Object value;

    public app.io.TableWidth width;

    public void writeAddress(String a0) {
    }

    public void writeDataSource(Style2 a0) {
    }

    public void writeField(Element3 a0, String a1) {
    }

    public void writeOdsoData(Style2 a0) {
    }

    public void writeOdsoSource(String a0) {
    }

    public void writeQuery(String a0) {
    }
}
