// Stand-in for a renamed internal of Bouncy Castle (its DigestFactory): only what the glue code calls.
package hashfactory;

import hashing.SizedDigest;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import recordtasks.SaveRecordTask;

/**
 * The platform's MessageDigest for an identifier, under the names the glue code calls.
 */
public final class DigestFactory {
    public static SizedDigest create(SaveRecordTask id) {
        final MessageDigest digest;
        try {
            digest = MessageDigest.getInstance(id.algorithm);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException("unknown digest " + id.algorithm, e);
        }
        return new SizedDigest() {
            @Override
            public void update(byte[] in, int off, int len) {
                digest.update(in, off, len);
            }

            @Override
            public int finish(byte[] out) {
                byte[] hash = digest.digest();
                System.arraycopy(hash, 0, out, 0, hash.length);
                return hash.length;
            }
        };
    }
}
