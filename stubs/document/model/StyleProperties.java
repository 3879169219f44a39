// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StyleProperties {
    public static <T> T copy() {
        return null;
    }

    public <T> T getProperty(int a0) {
        return null;
    }

    public void setProperty(int a0, Object a1) {
    }

    public void applyTo(ChartProperties a0, Object a1) {
    }
}
