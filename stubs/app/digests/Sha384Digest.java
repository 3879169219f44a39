// Stand-in for a renamed internal of Bouncy Castle (SHA384Digest): only what the glue code calls.
package app.digests;

import app.hash.Digest;

import org.bouncycastle.crypto.digests.SHA384Digest;

public class Sha384Digest extends Digest {
    public Sha384Digest() {
        super(new SHA384Digest());
    }
}
