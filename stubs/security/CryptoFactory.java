// Stand-in for a renamed internal of Bouncy Castle (its JcaJceHelper): only what the glue code calls.
package security;

import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;

/**
 * Where the JCA services come from.
 */
public interface CryptoFactory {
    KeyAgreement getKeyAgreement(String algorithm) throws GeneralSecurityException;

    KeyFactory getKeyFactory(String algorithm) throws GeneralSecurityException;

    AlgorithmParameters getAlgorithmParameters(String algorithm) throws GeneralSecurityException;

    MessageDigest getMessageDigest(String algorithm) throws GeneralSecurityException;

    Signature getSignature(String algorithm) throws GeneralSecurityException;

    Cipher getCipher(String algorithm) throws GeneralSecurityException;
}
