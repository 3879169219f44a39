/*
 * Wraps any object as a ValueHolder by passing it to the superclass constructor.
 */
package document.model;

public final class ObjectWrapper extends ValueHolder {

    public ObjectWrapper(Object v) {
        super(v);
    }
}
