/*
 * Mutable count and scale pair. copy returns a shallow clone, and the CloneNotSupportedException
 * that Cloneable rules out is wrapped in IllegalStateException.
 */
package document.model;

public final class Measurement implements Cloneable {
    public int count;
    public double scale;

    public final Measurement copy() {
        Object o;
        try {
            o = clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
        return (Measurement) o;
    }
}
