// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ColumnUtil {
    public static Object applyBackground(String a0, ShadingInfo a1) {
        return null;
    }

    public static document.model.ColumnUtil.BLOCK_NAMES BLOCK_NAMES;

    public static class BLOCK_NAMES {
        public int indexOf(String a0) {
            return 0;
        }
    }

    public static document.model.ColumnUtil.BlockElementNamesValue blockElementNames;

    public static class BlockElementNamesValue {
        public int indexOf(String a0) {
            return 0;
        }
    }

    public static char[] chars;

    public static Object decodeHref(String a0) {
        return null;
    }

    public static String decodeName(String a0) {
        return null;
    }

    public static String decodeStyleName(String a0) {
        return null;
    }

    public static char[] ENTRIES;

    public static String getContentType(ColumnSource a0, String a1) {
        return null;
    }

    public static document.model.ColumnUtil.INDEX_NAMES INDEX_NAMES;

    public static class INDEX_NAMES {
        public int indexOf(String a0) {
            return 0;
        }
    }

    public static Object mergeStyle(String a0, StyleAttributes a1) {
        return null;
    }

    public static <T> T normalize(String a0) {
        return null;
    }

    public static String normalizeStyleName(String a0) {
        return null;
    }

    public static document.model.ColumnUtil.NumberFormatsValue numberFormats;

    public static class NumberFormatsValue {
        public int indexOf(String a0) {
            return 0;
        }
    }

    public static Object parseColor(String a0) {
        return null;
    }

    public static double parseFixed(String a0, boolean a1) {
        return 0;
    }

    public static double parseFixedLength(Object a0) {
        return 0;
    }

    public static double parseFixedPercent(Object a0) {
        return 0;
    }

    public static Object parseInto(String a0, StyleAttributes a1) {
        return null;
    }

    public static Object parseMasterPage(String a0) {
        return null;
    }

    public static String resolveName(String a0) {
        return null;
    }

    public static char[] SEPARATORS;

    public static String toImageUrl(String a0, Object a1, boolean a2) {
        return null;
    }

    public static Object toKey(String a0) {
        return null;
    }

    public static double toLineWidth(BorderStyle2 a0, int a1) {
        return 0;
    }

    public static Object toStyleName(String a0) {
        return null;
    }
}
