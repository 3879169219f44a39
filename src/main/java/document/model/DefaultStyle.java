/*
 * A ValueList style with one shared DEFAULT instance built from CssValue.DEFAULT_VALUE.
 */
package document.model;

public final class DefaultStyle extends ValueList {
    public static final DefaultStyle DEFAULT = new DefaultStyle(CssValue.DEFAULT_VALUE);

    public DefaultStyle(ValueArray args) {
        super(args);
    }

    public DefaultStyle(CssValue expr) {
        super(expr);
    }
}
