// Stand-in for a renamed internal of Bouncy Castle (its Digest): only what the glue code calls.
package app.hash;

public interface HashFunction {
    void update(byte[] in, int off, int len);

    int getSize();

    int finish(byte[] out);
}
