// Stand-in for a renamed internal of Bouncy Castle (ASN1OutputStream's marker; the name is the decompiler's): only what the glue code calls.
package node;

public interface FieldEndNode {
}
