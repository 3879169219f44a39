// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class LanguageCodes {
    public static <T> T parse(Object a0, boolean a1) {
        return null;
    }

    public static Object toLcid(String a0, boolean a1) {
        return null;
    }
}
