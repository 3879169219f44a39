// Stand-in for a renamed internal of Bouncy Castle (a private key's attribute set): only what the glue code calls.
package encoding;

public class KeyAttributes {
}
