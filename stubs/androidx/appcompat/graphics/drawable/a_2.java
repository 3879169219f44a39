// Stand-in for shrunk helper methods of an outside library (androidx, renamed a_2): only the members the code calls, each doing what its callers show.
package androidx.appcompat.graphics.drawable;

import java.util.List;

public final class a_2 {
    /** (a - b) * c + d, as the colour and edge computations use it. */
    public static double a(double a, double b, double c, double d) {
        return (a - b) * c + d;
    }

    /** The k-th element from the end of a list (1 is the last). */
    public static Object d(int k, List list) {
        return list.get(list.size() - k);
    }

    public static String D(String a, String b, String c) {
        return a + b + c;
    }

    /** A message naming an index and a count between three texts. */
    public static String f(int index, int count, String a, String b, String c) {
        return a + index + b + count + c;
    }

    /** A number between two texts. */
    public static String h(int value, String a, String b) {
        return a + value + b;
    }

    public static String m(String a, String b) {
        return a + b;
    }

    public static String n(String a, String b, String c) {
        return a + b + c;
    }

    public static String p(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    /** Appends a count and a text to a message builder and returns the message. */
    public static String q(StringBuilder builder, String text, int count) {
        return builder.append(count).append(text).toString();
    }

    public static String r(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    /** A builder holding a text, a number and a second text. */
    public static StringBuilder u(int value, String a, String b) {
        return new StringBuilder(a).append(value).append(b);
    }

    public static StringBuilder v(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder x(String a, String b) {
        return new StringBuilder(a).append(b);
    }
}
