/*
 * Returns a shallow copy of itself through Object.clone, wrapping CloneNotSupportedException in an
 * IllegalStateException.
 */
package document.model;

public final class CloneableBox implements Cloneable {
    public final CloneableBox duplicate() {
        Object o;
        try {
            o = clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }

        return (CloneableBox) o;
    }
}
