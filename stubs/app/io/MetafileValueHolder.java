// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class MetafileValueHolder {
    public int adjustIndex(int a0) {
        return 0;
    }

    public void finishField() {
    }

    public ParseStateHolder getFooterPart() {
        return null;
    }

    public ParseStateHolder getHeaderPart() {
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

    public MetafileValueHolder(MetafileHeader a0, document.model.MetafileContext a1, int a2) {
    }

    public void startHyperlink(String a0, String a1, String a2, String a3, String a4, boolean a5) {
    }

    public void writeAddress(String a0) {
    }

    public void writeDataSource(document.model.Style2 a0) {
    }

    public void writeField(document.model.Element3 a0, String a1) {
    }

    public void writeOdsoData(document.model.Style2 a0) {
    }

    public void writeOdsoSource(String a0) {
    }

    public void writeQuery(String a0) {
    }
}
