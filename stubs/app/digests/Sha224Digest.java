// Stand-in for a renamed internal of Bouncy Castle (SHA224Digest): only what the glue code calls.
package app.digests;

import app.hash.Digest;

import org.bouncycastle.crypto.digests.SHA224Digest;

public class Sha224Digest extends Digest {
    public Sha224Digest() {
        super(new SHA224Digest());
    }
}
