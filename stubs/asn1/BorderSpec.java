// Stand-in for a renamed internal of Bouncy Castle (ASN1Object; the name is the decompiler's): only what the glue code calls.
package asn1;

public abstract class BorderSpec implements Encodable {
}
