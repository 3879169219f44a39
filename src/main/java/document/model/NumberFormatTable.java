/*
 * Keeps static tables between numeric format ids and format switch names, filled by register in
 * the static initializer. parseFormat resolves a name to an id, mostly without regard to case,
 * through nameToId. mapFormatCode converts ids 1 to 48 to a second code set and any other value to
 * 255. Because register keeps only the first id for each upper-cased name, two pairs of names that
 * differ only in case share one nameToId entry, so parseFormat handles those two names separately.
 */
package document.model;

import java.util.HashMap;
import app.io.ArrayUtils;
import app.io.MapHelper;
import app.io.NameIndex;

/**
 * Maps between number format names and their ids.
 *
 */

public abstract class NumberFormatTable {

    /**
     * Maps an id to its name as passed to register, with case kept, so ids 2 and 3 keep their
     * different spellings.
     */
    public static final HashMap idToName = new HashMap();
    /**
     * Maps an upper-cased name to the first id registered under it, so ALPHABETIC gives 2 and
     * ROMAN gives 39.
     */
    public static final HashMap nameToId = new HashMap();
    /**
     * Holds the two names whose letter case selects the id; their positions drive the switch in
     * parseFormat.
     */
    public static final NameIndex lowerCaseNames;

    /**
     * Example: 39 maps to 1 and 5 maps to 48, ids 4, 8, 20 and 31 map to 0, and 49 to 55, like
     * every other unlisted value, map to 255.
     */
    public static int mapFormatCode(int result) {
        switch (result) {
            case 1: {
                return 20;
            }
            case 2: {
                return 3;
            }
            case 3: {
                return 4;
            }
            case 4: {
                return 0;
            }
            case 5: {
                return 48;
            }
            case 6: {
                return 46;
            }
            case 7: {
                return 57;
            }
            case 8: {
                return 0;
            }
            case 9: {
                return 6;
            }
            case 10: {
                return 37;
            }
            case 11: {
                return 38;
            }
            case 12: {
                return 39;
            }
            case 13: {
                return 25;
            }
            case 14: {
                return 18;
            }
            case 15: {
                return 14;
            }
            case 16: {
                return 10;
            }
            case 17: {
                return 11;
            }
            case 18: {
                return 16;
            }
            case 19: {
                return 17;
            }
            case 20: {
                return 0;
            }
            case 21: {
                return 24;
            }
            case 22: {
                return 26;
            }
            case 23: {
                return 27;
            }
            case 24: {
                return 28;
            }
            case 25: {
                return 29;
            }
            case 26: {
                return 45;
            }
            case 27: {
                return 47;
            }
            case 28: {
                return 8;
            }
            case 29: {
                return 51;
            }
            case 30: {
                return 52;
            }
            case 31: {
                return 0;
            }
            case 32: {
                return 50;
            }
            case 33: {
                return 21;
            }
            case 34: {
                return 41;
            }
            case 35: {
                return 42;
            }
            case 36: {
                return 43;
            }
            case 37: {
                return 5;
            }
            case 38: {
                return 7;
            }
            case 39: {
                return 1;
            }
            case 40: {
                return 2;
            }
            case 41: {
                return 15;
            }
            case 42: {
                return 54;
            }
            case 43: {
                return 55;
            }
            case 44: {
                return 53;
            }
            case 45: {
                return 56;
            }
            case 46: {
                return 30;
            }
            case 47: {
                return 31;
            }
            case 48: {
                return 32;
            }
            default: {
                return 255;
            }
        }
    }

    public static int parseFormat(String format) {
        // The lower-cased form only detects the two case-sensitive names; the fallback lookup
        // upper-cases the original string.
        String lower = format.toLowerCase();
        switch (lowerCaseNames.indexOf(lower)) {
            default: {
                break;
            }
            // Example: Alphabetic or ALPHABETIC give 2 and alphabetic gives 3, decided by the
            // first character alone.
            case 0: {
                if (Character.isLowerCase((format.charAt(0)))) {
                    return 3;
                }
                return 2;
            }
            // Likewise, Roman gives 39 and roman gives 40.
            case 1: {
                if (Character.isLowerCase((format.charAt(0)))) {
                    return 40;
                }
                return 39;
            }
        }
        // Other names resolve through nameToId, so hex and HEX both give 28, and an unregistered
        // name gives 0.
        return (Integer) MapHelper.getOrDefault(nameToId, format.toUpperCase(), 0);
    }

    public static void register(int idx, String result) {
        // Every call records the name for its id, but nameToId keeps only the first id registered
        // under an upper-cased name.
        ArrayUtils.put(idToName, (Integer) idx, result);
        result = result.toUpperCase();
        if (!nameToId.containsKey(result)) {
            ArrayUtils.put(nameToId, result.toUpperCase(), (Integer) idx);
        }
    }

    static {
        // Registration order matters where two names upper-case alike: ALPHABETIC before
        // alphabetic and Roman before roman decide which id nameToId keeps.
        register(1, "AIUEO");
        register(2, "ALPHABETIC");
        register(3, "alphabetic");
        register(4, "Arabic");
        register(5, "ARABICABJAD");
        register(6, "ARABICALPHA");
        register(7, "ArabicDash");
        register(8, "BAHTTEXT");
        register(9, "CardText");
        register(10, "CHINESENUM1");
        register(11, "CHINESENUM2");
        register(12, "CHINESENUM3");
        register(13, "CHOSUNG");
        register(14, "CIRCLENUM");
        register(15, "DBCHAR");
        register(16, "DBNUM1");
        register(17, "DBNUM2");
        register(18, "DBNUM3");
        register(19, "DBNUM4");
        register(20, "DollarText");
        register(21, "GANADA");
        register(22, "GB1");
        register(23, "GB2");
        register(24, "GB3");
        register(25, "GB4");
        register(26, "HEBREW1");
        register(27, "HEBREW2");
        register(28, "Hex");
        register(29, "HINDIARABIC");
        register(30, "HINDICARDTEXT");
        register(31, "HINDILETTER1");
        register(32, "HINDILETTER2");
        register(33, "IROHA");
        register(34, "KANJINUM1");
        register(35, "KANJINUM2");
        register(36, "KANJINUM3");
        register(37, "Ordinal");
        register(38, "OrdText");
        register(39, "Roman");
        register(40, "roman");
        register(41, "SBCHAR");
        register(42, "THAIARABIC");
        register(43, "THAICARDTEXT");
        register(44, "THAILETTER");
        register(45, "VIETCARDTEXT");
        register(46, "ZODIAC1");
        register(47, "ZODIAC2");
        register(48, "ZODIAC3");
        register(49, "Caps");
        register(50, "FirstCap");
        register(51, "Lower");
        register(52, "Upper");
        register(53, "CHARFORMAT");
        register(54, "MERGEFORMAT");
        register(55, "MERGEFORMATINET");
        // Assigned at the end of the initializer, after all names are registered.
        lowerCaseNames = new NameIndex(new String[]{"alphabetic", "roman"});
    }
}
