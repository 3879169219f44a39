// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class ThemeColor {
    public static String resolveName(Object a0, FontSpecHolder a1) {
        return null;
    }
}
