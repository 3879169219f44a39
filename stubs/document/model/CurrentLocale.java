// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CurrentLocale {
    public static <T> T get() {
        return null;
    }

    public static void set(LocaleInfo a0) {
    }
}
