// Stand-in for shrunk helper methods of an outside library (androidx, renamed c): only the members the code calls, each doing what its callers show.
package androidx.core.graphics;

public final class c {
    /** The k-th character from the end of a text (1 is the last). */
    public static char a(int k, String text) {
        return text.charAt(text.length() - k);
    }

    /** Appends four texts to a builder. */
    public static void C(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }

    /** Appends a number to a builder and gives its text. */
    public static String r(StringBuilder builder, int value) {
        return builder.append(value).toString();
    }

    /** The text from start up to k characters before its end. */
    public static String l(int k, int start, String text) {
        return text.substring(start, text.length() - k);
    }
}
