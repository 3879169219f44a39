// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LayoutSettings extends LayoutContext {
    public boolean alternate;

    public byte[] byteValues;

    public static <T> T copy() {
        return null;
    }

    public boolean enabled;

    public NodeFilter filter;

    public boolean hasContent() {
        return false;
    }

    public Object[] levelValues;

    public Object logging;

    public int mode;

    public Object name;

    public Object[] numericValues;

    public void put(int a0, int a1) {
    }

    public String remove(int a0) {
        return null;
    }

    public void setInt(int a0, int a1) {
    }

    public void setKind(int a0) {
    }

    public void setShading(ShadingProps a0) {
    }

    public int getShadingValue() {
        return 0;
    }

    public void setProperty(int a0, Boolean a1) {
    }

    public Object setWidth(Object a0) {
        return null;
    }

    public Object trailingValues;

    public app.io.TableWidth width;
}
