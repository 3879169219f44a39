// Stand-in for a renamed internal of Bouncy Castle (its Digest): only what the glue code calls.
package app.hash;

/**
 * A Bouncy Castle digest under the name the glue code uses.
 */
public class Digest extends HashEngine {
    public Digest(org.bouncycastle.crypto.Digest digest) {
        super(digest);
    }
}
