// Stand-in for a renamed internal of Bouncy Castle (the WOTS+ parameters): only what the glue code calls.
package document.model;

/**
 * How many public key parts there are and how long each one is.
 */
public class KeyParams {
    public final int keyCount;
    public final int keyLength;

    public KeyParams(int keyCount, int keyLength) {
        this.keyCount = keyCount;
        this.keyLength = keyLength;
    }
}
