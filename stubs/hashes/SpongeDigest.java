// Stand-in for a renamed internal of Bouncy Castle (its KeccakDigest): only what the glue code calls.
package hashes;

import hashing.SizedDigest;

import org.bouncycastle.crypto.digests.KeccakDigest;

/**
 * The Keccak sponge of Bouncy Castle under the names the glue code calls. finalized turns true
 * once output has been squeezed and false again on reset.
 */
public class SpongeDigest extends KeccakDigest implements SizedDigest {
    public boolean finalized;

    /**
     * The SHAKE256 sponge (capacity 512 bits).
     */
    public SpongeDigest() {
        super(256);
    }

    public void appendBits(int data, int bits) {
        absorbBits(data, bits);
    }

    public void output(byte[] out, long bits) {
        squeeze(out, 0, bits);
        finalized = true;
    }

    @Override
    public int finish(byte[] out) {
        finalized = false;
        return doFinal(out, 0);
    }

    @Override
    public void reset() {
        super.reset();
        finalized = false;
    }
}
