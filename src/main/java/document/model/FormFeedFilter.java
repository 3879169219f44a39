/*
 * Rejects text that FORM_FEED_PATTERN matches: accepts returns 0 when match is non-zero, and 1
 * otherwise.
 */
package document.model;

import app.io.NameIndex;

public final class FormFeedFilter extends FormulaField implements EscapeSink {
    public static final NameIndex FORM_FEED_PATTERN = new NameIndex(new String[]{"\\f"});

    @Override
    public final int accepts(String text) {
        return FORM_FEED_PATTERN.match(text) != 0 ? 0 : 1;
    }
}
