// Stand-in for a renamed internal of Bouncy Castle (the NewHope private key parameters): only what the glue code calls.
package params;

public class KeyParameters {
    public final short[] secretData;

    public KeyParameters(short[] secretData) {
        this.secretData = secretData;
    }
}
