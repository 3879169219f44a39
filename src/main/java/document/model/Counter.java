package document.model;

/**
 * Holds a mutable integer count.
 */
public final class Counter {
    /**
     * Public and mutable, with no bounds checking, so any holder may change it.
     */
    public int count;
}
