// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Format {
    public Format(int a0, String a1, app.io.TableWidth a2) {
    }

    public int getType() {
        return 0;
    }

    public Object name;

    public Object setFormatCode(Object a0) {
        return null;
    }

    public app.io.TableWidth width;
}
