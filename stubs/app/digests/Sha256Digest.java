// Stand-in for a renamed internal of Bouncy Castle (SHA256Digest): only what the glue code calls.
package app.digests;

import app.hash.Digest;

import org.bouncycastle.crypto.digests.SHA256Digest;

public class Sha256Digest extends Digest {
    public Sha256Digest() {
        super(new SHA256Digest());
    }
}
