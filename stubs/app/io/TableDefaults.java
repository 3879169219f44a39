// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class TableDefaults {
    public Object applyDefaults(Object a0, Object a1) {
        return null;
    }

    public Object getDefault(int a0) {
        return null;
    }

    public document.model.SectProps values;

    public document.model.PropertySet createProperties() {
        return null;
    }
}
