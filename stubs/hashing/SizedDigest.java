// Stand-in for a renamed internal of Bouncy Castle (its ExtendedDigest): only what the glue code calls.
package hashing;

public interface SizedDigest extends ByteDigest {
}
