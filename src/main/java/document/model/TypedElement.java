/*
 * Base that holds an int type code fixed at construction and read by getType.
 */
package document.model;

public abstract class TypedElement {
    public final int type;

    public TypedElement(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }
}
