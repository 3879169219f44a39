// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RunProperties extends ChartProperties {
    public void copyFrom(Object a0) {
    }

    public void copyTo(RunProperties a0, Object a1) {
    }

    public <T> T get(int a0) {
        return null;
    }

    public int getStyleId() {
        return 0;
    }

    public Object getSymbolFont() {
        return null;
    }

    public boolean has(int a0) {
        return false;
    }

    public boolean isDeleted() {
        return false;
    }

    public boolean isFieldCode() {
        return false;
    }

    public String remove(int a0) {
        return null;
    }
}
