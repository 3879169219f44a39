// Stand-in for a renamed internal of Bouncy Castle (ASN1Primitive): only what the glue code calls.
package asn1;

import app.ads.AdEventRouter;

import java.io.IOException;

public abstract class Primitive implements Encodable {
    public abstract void encode(AdEventRouter out, boolean withTag) throws IOException;

    @Override
    public Primitive toPrimitive() {
        return this;
    }
}
