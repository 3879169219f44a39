// Stand-in for a renamed internal of Bouncy Castle (DERNull): only what the glue code calls.
package app.asn1;

public final class DerNull {
    public static final DerNull INSTANCE = new DerNull();

    private DerNull() {
    }
}
