/*
 * Stores an int chosen by the caller and creates Signature objects. createSignature gives a new
 * Signature on each call, not yet initialised for signing or verifying, and throws
 * NoSuchAlgorithmException when no provider has the algorithm.
 */
package common;

import java.security.NoSuchAlgorithmException;
import java.security.Signature;

/**
 * Hands out the platform's security services. The kind is fixed at construction: 7 backs a
 * signature factory, 8 marks the open API type of the translation service.
 */
public final class ServiceProvider {
    public final int kind;

    public ServiceProvider(int kind) {
        this.kind = kind;
    }

    /**
     * A signature for the named algorithm from the installed providers.
     */
    public Signature createSignature(String algorithm) throws NoSuchAlgorithmException {
        return Signature.getInstance(algorithm);
    }
}
