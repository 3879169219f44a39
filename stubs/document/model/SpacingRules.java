// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SpacingRules {
    public static boolean contains(Object a0, char a1) {
        return false;
    }

    public static Object operatorChars;

    public static app.io.StateFactory table;
}
