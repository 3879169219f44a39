/*
 * Expression node pairing a name with a Cascader, typed by constructor argument.
 */
package document.model;

public final class NamedStyleValue
        extends ExpressionBase {
    public String name;
    public Cascader value;

    public NamedStyleValue(final int type) {
        super(type);
    }
}
