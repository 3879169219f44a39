// Stand-in for a renamed internal of Bouncy Castle (NISTObjectIdentifiers): only what the glue code calls.
package app.nist;

public final class NistOids {
    public static final Oid sha256 = new Oid("2.16.840.1.101.3.4.2.1");
    public static final Oid sha384 = new Oid("2.16.840.1.101.3.4.2.2");
    public static final Oid sha512 = new Oid("2.16.840.1.101.3.4.2.3");
    public static final Oid sha224 = new Oid("2.16.840.1.101.3.4.2.4");
}
