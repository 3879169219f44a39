// Stand-in for a renamed internal of Bouncy Castle (its DigestOutputStream): only what the glue code calls.
package app.digest;

import app.hash.HashFunction;

import java.io.OutputStream;
import java.security.MessageDigest;

/**
 * Feeds everything written to it into the digest: a JCA MessageDigest or a HashFunction.
 */
public class DigestStream extends OutputStream {
    public final Object digest;

    public DigestStream(Object digest) {
        this.digest = digest;
    }

    @Override
    public void write(int b) {
        write(new byte[]{(byte) b}, 0, 1);
    }

    @Override
    public void write(byte[] b, int off, int len) {
        if (digest instanceof MessageDigest) {
            ((MessageDigest) digest).update(b, off, len);
        } else {
            ((HashFunction) digest).update(b, off, len);
        }
    }
}
