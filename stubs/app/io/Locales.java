// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Locales {
    public static LocaleInfo current;

    public static LocaleTable DEFAULT;

    public static <T> T get(String a0) {
        return null;
    }
}
