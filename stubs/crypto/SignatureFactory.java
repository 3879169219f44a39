// Stand-in for a renamed internal of Bouncy Castle (its JCA signature helper): only what the glue code calls.
package crypto;

import algorithm.AlgorithmId;

import common.ServiceProvider;

import java.security.GeneralSecurityException;
import java.security.Signature;

public class SignatureFactory {
    public final ServiceProvider provider;

    public SignatureFactory(ServiceProvider provider) {
        this.provider = provider;
    }

    public Signature createSignature(AlgorithmId algorithm) throws GeneralSecurityException {
        return provider.createSignature(algorithm.algorithm);
    }
}
