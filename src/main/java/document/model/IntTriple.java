/*
 * Mutable int triple. copy uses Object.clone for a field-for-field copy, and the class implements
 * Cloneable, so the rethrow branch does not run.
 */
package document.model;

public final class IntTriple implements Cloneable {
    public int width;
    public int height;
    public int depth;

    public final IntTriple copy() {
        Object clone;
        try {
            clone = clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
        return (IntTriple) clone;
    }
}
