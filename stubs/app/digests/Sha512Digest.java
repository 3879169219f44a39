// Stand-in for a renamed internal of Bouncy Castle (SHA512Digest): only what the glue code calls.
package app.digests;

import app.hash.Digest;

import org.bouncycastle.crypto.digests.SHA512Digest;

public class Sha512Digest extends Digest {
    public Sha512Digest() {
        super(new SHA512Digest());
    }
}
