// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ExportOptions extends TrendlineOptions {
    public String baseName;

    public boolean compact;

    public Object comparison;

    public Object condition;

    public Object embedImages;

    public Object falseValue;

    public short flags;

    public <T> T get(int a0) {
        return null;
    }

    public app.io.Bounds2 getBounds(Object a0) {
        return null;
    }

    public boolean keepRawPaths;

    public void put(int a0, boolean a1) {
    }

    public Object trueValue;

    public SectProps values;
}
