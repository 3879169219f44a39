/*
 * Inclusive level range, 1 to 9 by default, with a bounds check for a single level and a pattern
 * for two digits.
 */
package document.model;

import app.io.KeywordMap;

public final class LevelRange {

    public static final LevelRange DEFAULT;
    public static final KeywordMap PATTERN;

    public int max;
    public int min;

    static {
        // Built through the marker constructor, then given the same 1 to 9 bounds as the default
        // constructor.
        LevelRange range = new LevelRange(0);
        range.min = 1;
        range.max = 9;
        DEFAULT = range;

        // Matches text with exactly two single digits separated by non-digits, such as "2-5", and
        // captures each digit.
        PATTERN = new KeywordMap("\\A\\D*(\\d)\\D+(\\d)\\D*\\z", 0);
    }

    public LevelRange() {
        this.min = 1;
        this.max = 9;
    }

    public static boolean isValid(int level) {
        if (level > 0 && level <= 9) {
            return true;
        }
        return false;
    }

    public final boolean contains(int level) {
        if (level >= this.min && level <= this.max) {
            return true;
        }
        return false;
    }

    // Leaves both bounds unset.
    public LevelRange(int marker) {
    }
}
