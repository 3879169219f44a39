/*
 * Provides one shared DefaultSettings object, filled with fixed key/value entries at class load
 * and returned by getInstance.
 */
package document.model;

public final class DefaultSettings extends StyleOps {
    /**
     * The field initializer runs before the static block below, so instance already exists when
     * set is called on it.
     */
    public static final DefaultSettings instance = new DefaultSettings();

    static {
        instance.set(31010, 746588187);
        instance.set(31205, 4);
        instance.set(31290, 0);
        instance.set(31280, 0);
        instance.set(31075, 0);
        instance.set(31160, 0);
        instance.set(31165, 0);
        instance.set(31170, 0);
        // Keys 31015 and 31030 get empty strings and key 31505 gets null, while the other keys get
        // numbers.
        instance.set(31015, "");
        instance.set(31030, "");
        instance.set(31505, null);
    }

    @Override
    public final StyleOps getInstance() {
        return instance;
    }
}
