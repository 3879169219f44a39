/*
 * Maps mode codes to dense indices in one static CodeTable and flags two of them as special. Codes
 * 0–9 map to themselves, and 65, 105 and 107 take indices 10, 11 and 12.
 */
package document.model;

import app.io.CodeTable;

/**
 * Code mapping table.
 */
public abstract class ModeCodeMap {

    public static final CodeTable codeMap;

    static {
        CodeTable codeTable = new CodeTable(0);
        codeMap = codeTable;
        codeTable.put(0, 0, true);
        codeMap.put(1, 1, true);
        codeMap.put(2, 2, true);
        codeMap.put(3, 3, true);
        codeMap.put(4, 4, true);
        codeMap.put(5, 5, true);
        codeMap.put(6, 6, true);
        codeMap.put(7, 7, true);
        codeMap.put(8, 8, true);
        codeMap.put(9, 9, true);
        codeMap.put(65, 10, true);
        codeMap.put(105, 11, true);
        codeMap.put(107, 12, true);
    }

    /**
     * True only for 65 and 105; 107 is in the table but is not special.
     */
    public static boolean isSpecialCode(BiffRecord record) {
        int code = record.code;
        return code == 65 || code == 105;
    }

    /**
     * Applies the same test to a style's hasNonDefaultId field.
     */
    public static boolean isSpecialCode(StyleEntry2 style) {
        int code = style.hasNonDefaultId;
        return code == 65 || code == 105;
    }
}
