// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StringEscaper {
    public static Object appendSpec(common.FontSpec a0, StringBuilder a1) {
        return null;
    }

    public static void appendTo(String a0, StringBuilder a1) {
    }

    public static String replaceAll(StringBuilder a0, String a1, String a2) {
        return null;
    }
}
