// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Theme extends FontTheme {
    public void applyDefault() {
    }

    public document.model.ContainerBox.ContextValue getContext() {
        return null;
    }

    public static int getLevel(Theme a0, Object a1) {
        return 0;
    }

    public int majorVersion;

    public void prepare() {
    }

    public void reset() {
    }

    public int version;
}
