// Stand-in for a renamed internal of Bouncy Castle (SHA1Digest): only what the glue code calls.
package app.digests;

import app.hash.Digest;

import org.bouncycastle.crypto.digests.SHA1Digest;

public class Sha1Digest extends Digest {
    public Sha1Digest() {
        super(new SHA1Digest());
    }
}
