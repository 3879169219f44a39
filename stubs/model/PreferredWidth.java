// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class PreferredWidth {
    public Object value;

    public PreferredWidth(int a0, short a1) {
    }

    public static Object fromLegacy(short a0) {
        return null;
    }

    public boolean isDefined() {
        return false;
    }
}
