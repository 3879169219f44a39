package pay;

/**
 * The result side of a pay event started from a click; kind 0 is the plain pay button.
 */
public final class PayCallback {
    public final int kind;

    public PayCallback(int kind) {
        this.kind = kind;
    }
}
