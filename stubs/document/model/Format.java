// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Format {
    public int adjustIndex(int a0) {
        return 0;
    }

    public void finishField() {
    }

    public Format(int a0, String a1, app.io.TableWidth a2) {
    }

    public app.io.ParseStateHolder getFooterPart() {
        return null;
    }

    public app.io.ParseStateHolder getHeaderPart() {
        return null;
    }

    public document.model.Format.StyleValue2 getStyle() {
        return null;
    }

    public int getType() {
        return 0;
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

    public Object setFormatCode(Object a0) {
        return null;
    }

    public void startHyperlink(String a0, String a1, String a2, String a3, String a4, boolean a5) {
    }

    public static class StyleValue2 {
        public int id;
    }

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
