/*
 * Abstract base fixing a capacity at construction; subclasses report what remains.
 */
package document.model;

public abstract class BoundedCounter {
    public final int capacity;

    public BoundedCounter(int capacity) {
        this.capacity = capacity;
    }

    public abstract int remaining();

    public abstract boolean hasRemaining();
}
