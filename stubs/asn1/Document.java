// Stand-in for a renamed internal of Bouncy Castle (DEROutputStream and DLOutputStream; the name is the decompiler's): only what the glue code calls.
package asn1;

import app.ads.AdEventRouter;

import java.io.ByteArrayOutputStream;

/**
 * An ASN.1 output stream: kind 0 writes DER, kind 1 DL.
 */
public class Document extends AdEventRouter {
    public final int encoding;

    public Document(ByteArrayOutputStream out, int encoding) {
        super(out, 9);
        this.encoding = encoding;
    }
}
