// Stand-in for a renamed internal of Bouncy Castle (ASN1Encodable): only what the glue code calls.
package asn1;

public interface Encodable {
    Primitive toPrimitive();
}
