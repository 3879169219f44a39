// Stand-in for a renamed internal of Bouncy Castle (ASN1Integer): only what the glue code calls.
package value;

public final class IntValue {
    /**
     * The value is kept as a plain int, whereas Bouncy Castle's ASN1Integer holds its encoded
     * bytes and hands the value out as a BigInteger.
     */
    public final int value;

    public IntValue(int value) {
        this.value = value;
    }
}
