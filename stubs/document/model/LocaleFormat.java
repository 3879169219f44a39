// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LocaleFormat {
    public static Object forLocale(Object a0) {
        return null;
    }
}
