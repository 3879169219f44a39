// Stand-in for a renamed internal of Bouncy Castle (the identifiers of a key family): only what the glue code calls.
package app.oid;

public final class ObjectIds {
    /**
     * The identifier of the key algorithm, set by the key provider that registers it.
     */
    public static String keyAlgorithm;
}
