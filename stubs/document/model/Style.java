// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Style extends ColumnWidth {
    public <T> T copy() {
        return null;
    }

    public Object evaluator;

    public ContainerBox getBox() {
        return null;
    }

    public int getType() {
        return 0;
    }

    public String getValue(int a0, int a1) {
        return null;
    }

    public Object name;

    public StyleOps paragraphProperties;

    public Style() {
    }

    public Style(int a0) {
    }

    public Style(int a0, String a1, app.io.TableWidth a2) {
    }

    public Object value;

    public app.io.TableWidth width;
}
