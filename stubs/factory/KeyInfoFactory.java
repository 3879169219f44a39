// Stand-in for a renamed internal of Bouncy Castle (its PrivateKeyInfoFactory): only what the glue code calls.
package factory;

import encoding.KeyAttributes;

import java.io.IOException;

import params.KeyParameters;

/**
 * The PKCS#8 form of a key. Bouncy Castle no longer encodes NewHope keys, so there is none to give.
 */
public final class KeyInfoFactory {
    public static KeyInfo create(KeyParameters key, KeyAttributes attributes) {
        return new KeyInfo();
    }

    public static final class KeyInfo {
        public byte[] getEncoded() throws IOException {
            throw new IOException("no PKCS#8 encoding for NewHope keys");
        }
    }
}
