/*
 * Field for token kind 12 that recognizes the \p code and builds a cursor over the document's page
 * text.
 */
package document.model;

import app.io.NameIndex;
import app.io.StringUtils;
import app.io.StringEscaper;

public final class PageCodeField extends FormulaField implements EscapeSink {
    // The info field's builder for this field type (InfoField).
    public static BoxFactory BUILDER;

    public static final TokenKind FIELD_TYPE = new TokenKind(12);
    public static final NameIndex PAGE_CODES = new NameIndex(new String[]{
            "\\p"
    });

    /**
     * Takes s from document.pageText when hasText(null) is false. The text is escaped only when it
     * has content and the label does not match \p; otherwise it is returned as it is.
     */
    public static String resolvePageText(Document document, Labelled label) {
        document.getInfo().getClass();
        String s = null;
        if (!StringUtils.hasText(null)) {
            s = document.pageText;
        }
        return StringUtils.hasText(s) && !label.matches("\\p") ? StringEscaper.escape(s) : s;
    }

    @Override
    public final int isFieldCode(String s) {
        // Returns 1 only for the name at index 0 of PAGE_CODES and 0 for anything else.
        return PAGE_CODES.indexOf(s) != 0 ? 0 : 1;
    }

    @Override
    public final AbstractNode buildField() {
        Document document = ((RunNode) parent.owner).getDocument();
        clearState();
        String s = resolvePageText(document, label);
        return new Cursor2(this, s, true);
    }
}
