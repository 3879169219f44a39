// Stand-in for a renamed internal of Bouncy Castle (a tagged value): only what the glue code calls.
package wrapper;

public final class ValueWrapper {
    public final Object value;

    public ValueWrapper(Object value) {
        this.value = value;
    }
}
