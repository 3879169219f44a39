// Stand-in for the Alipay SDK: only what the app's code calls; never pays.
package app.request;

import app.payload.Payload;
import app.pdf.Doc2PdfConverter;

/**
 * A pay request. It is only built here, never sent.
 */
public class SignedRequest {
    public final String body;
    public final long time;
    public final Payload actor;
    public final short seq;
    public final Doc2PdfConverter encoder;

    private SignedRequest(String body, long time, Payload actor, short seq, Doc2PdfConverter encoder) {
        this.body = body;
        this.time = time;
        this.actor = actor;
        this.seq = seq;
        this.encoder = encoder;
    }

    public static SignedRequest create(String body, long time, Payload actor, short seq, Doc2PdfConverter encoder) {
        return new SignedRequest(body, time, actor, seq, encoder);
    }
}
