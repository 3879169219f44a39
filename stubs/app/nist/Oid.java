// Stand-in for a renamed internal of Bouncy Castle (ASN1ObjectIdentifier): only what the glue code calls.
package app.nist;

/**
 * An object identifier in dotted form.
 */
public final class Oid {
    public final String id;

    public Oid(String id) {
        this.id = id;
    }

    public boolean matches(Oid other) {
        return other != null && id.equals(other.id);
    }

    @Override
    public String toString() {
        return id;
    }
}
