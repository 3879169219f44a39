// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CharUtils {
    public static int classOf(char a0) {
        return 0;
    }

    public static int getScript(char a0) {
        return 0;
    }

    public static boolean isNumeric(Object a0) {
        return false;
    }

    public static boolean isValid(Integer a0) {
        return false;
    }

    public static boolean isValidId(int a0) {
        return false;
    }

    public static boolean isValidStyleId(int a0) {
        return false;
    }

    public static int kindCategory(Object a0) {
        return 0;
    }

    public static int kindFor(int a0) {
        return 0;
    }

    public static String NBSP_CHARS;

    public static <T> T normalize(Object a0) {
        return null;
    }

    public static void prepare(Body2 a0) {
    }

    public static int[] table;

    public static Object toHeaderFooterKind(Object a0) {
        return null;
    }

    public static Object toKind(int a0) {
        return null;
    }

    public static int toStyleId(Object a0) {
        return 0;
    }

    public static boolean isWritable(StyleEntry2 a0) {
        return false;
    }
}
