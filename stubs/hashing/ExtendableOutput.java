// Stand-in for a renamed internal of Bouncy Castle (its Xof): only what the glue code calls.
package hashing;

/**
 * A digest whose output can be squeezed to any length.
 */
public interface ExtendableOutput extends ByteDigest {
}
