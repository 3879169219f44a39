// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class KeepRules {
    public static boolean keepsWith(model.LayoutPart a0, Object a1) {
        return false;
    }
}
