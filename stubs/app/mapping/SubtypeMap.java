// Stand-in for a renamed internal of the Pangle SDK (a switch map of its network types): only what the glue code calls.
package app.mapping;

/**
 * Network type code 1 to 6 by ordinal: wifi 1, the unknown and 2G/3G codes, mobile 5.
 */
public final class SubtypeMap {
    public static final int[] map = {1, 2, 3, 4, 5, 6};
}
