// Stand-in for a renamed internal of Bouncy Castle (a Digest): only what the glue code calls.
package app.hash;

import org.bouncycastle.crypto.Digest;

/**
 * A Bouncy Castle digest under the names the glue code calls.
 */
public class HashEngine implements HashFunction {
    public final Digest digest;

    public HashEngine(Digest digest) {
        this.digest = digest;
    }

    @Override
    public void update(byte[] in, int off, int len) {
        digest.update(in, off, len);
    }

    @Override
    public int getSize() {
        return digest.getDigestSize();
    }

    @Override
    public int finish(byte[] out) {
        return digest.doFinal(out, 0);
    }
}
