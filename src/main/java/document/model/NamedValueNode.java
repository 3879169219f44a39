/*
 * A named node that returns the fixed string value it was built with.
 */
package document.model;

public final class NamedValueNode extends NamedValueBase {
    public final String value;

    public NamedValueNode(String name, String value) {
        super(name);
        this.value = value;
    }

    @Override
    public final String getValue() {
        return this.value;
    }
}
