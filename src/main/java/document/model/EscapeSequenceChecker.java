/*
 * Gives the length of a recognised escape sequence: each of the seven backslash-plus-letter texts
 * in the index counts as 2, and any other text counts as 0.
 */
package document.model;

import app.io.NameIndex;

public final class EscapeSequenceChecker extends FormulaField implements EscapeSink {
    public static final NameIndex ESCAPE_SEQUENCES;
    static {
        ESCAPE_SEQUENCES = new NameIndex(
            new String[] { "\\b", "\\d", "\\h", "\\p", "\\r", "\\t", "\\u" }
        );
    }

    @Override
    public final int escapeLength(String text) {
        switch (ESCAPE_SEQUENCES.indexOf(text)) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                // Each listed entry is a backslash followed by one letter, hence the shared length
                // of 2.
                return 2;
            default:
                return 0;
        }
    }
}
