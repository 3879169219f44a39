// Stand-in for a renamed internal of the Alipay SDK (its RC4 state): only what the glue code calls.
package app.cipher;

public class RC4State {
    public int[] state;
    public int x;
    public int y;
}
