// Stand-in for a renamed internal of Bouncy Castle (OIWObjectIdentifiers): only what the glue code calls.
package app.oiw;

import app.nist.Oid;

public final class OiwOids {
    public static final Oid sha1 = new Oid("1.3.14.3.2.26");
}
