// Stand-in for a renamed internal of the UTDID SDK (its string helpers): only what the glue code calls.
package text;

public final class StringUtils {
    /** Seed of the id generator, filled on first use. */
    public static int seed = (int) System.nanoTime();

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
