// Stand-in for a missing part of the document engine: only what its callers use.
package globalization;

public class LanguageTags {
    public static String normalize(Object a0, boolean a1) {
        return null;
    }
}
