/*
 * Presents NH key material as a java.security private key whose PKCS#8 encoding is built on demand
 * from two held parameter objects. Equality and hashing look only at the secretData shorts inside
 * keyInfo, compared through copies.
 */
package crypto.key;

import encoding.KeyAttributes;
import factory.KeyInfoFactory;
import params.KeyParameters;
import app.http.TimeFormat;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

public final class PrivateKeyWrapper implements Key, PrivateKey {

    /**
     * Transient, so default Java serialization skips it; it must be set before equals, hashCode or
     * getEncoded run.
     */
    public transient KeyParameters keyInfo;
    public transient KeyAttributes privateKeyInfo;

    @Override
    public final String getAlgorithm() {
        return "NH";
    }

    @Override
    public final String getFormat() {
        return "PKCS#8";
    }

    @Override
    public final byte[] getEncoded() {
        try {
            // Each call builds a new key-info structure from both fields, and an IOException while
            // encoding yields null rather than bytes.
            return KeyInfoFactory.create(this.keyInfo, this.privateKeyInfo).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // A null argument fails instanceof, so equals(null) returns false.
        if (!(obj instanceof PrivateKeyWrapper)) {
            return false;
        }
        PrivateKeyWrapper privateKeyWrapper = (PrivateKeyWrapper) obj;
        // Compares the contents of the copied arrays, so two wrappers with equal secretData are
        // equal even if their privateKeyInfo differs.
        return Arrays.equals(
                TimeFormat.copyShorts(this.keyInfo.secretData),
                TimeFormat.copyShorts(privateKeyWrapper.keyInfo.secretData));
    }

    @Override
    public final int hashCode() {
        // Hashes the same secretData that equals compares, so equal wrappers get equal hash codes.
        return TimeFormat.hashShorts(TimeFormat.copyShorts(this.keyInfo.secretData));
    }
}
