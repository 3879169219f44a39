// Stand-in for a renamed internal of Bouncy Castle (ASN1ObjectIdentifier): only what the glue code calls.
package encoding;

/**
 * An object identifier in dotted form; equal identifiers are equal keys.
 */
public final class ObjectId {
    public final String id;

    /**
     * Accepts any string; Bouncy Castle's constructor rejects null or malformed identifiers.
     */
    public ObjectId(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ObjectId && ((ObjectId) o).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}
