// Stand-in for a renamed internal of Bouncy Castle (its Digest): only what the glue code calls.
package hashing;

/**
 * A message digest: bytes in, the hash out.
 */
public interface ByteDigest {
    void update(byte[] in, int off, int len);

    int finish(byte[] out);
}
