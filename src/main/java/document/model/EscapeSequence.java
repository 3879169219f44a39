/*
 * Sorts the two switches listed in escapeNames into codes and renders the parsed field content.
 * toText and isDigitEscape call ensureParsed before they read content, and toAtom passes the whole
 * field to LayoutHelper.
 */
package document.model;

import app.io.NameIndex;

/**
 * A formula field that recognises the \c and \d switches.
 */
public final class EscapeSequence extends FormulaField
        implements EscapeSource, EscapeSink {

    /* Names of the recognised switches. */
    public static final NameIndex escapeNames =
            new NameIndex(new String[]{"\\c", "\\d" });

    @Override
    public final int classifyEscape(String command) {
        // The index from escapeNames picks the code: \c (index 0) gives 2, \d (index 1) gives 1,
        // and any other command gives 0.
        switch (escapeNames.indexOf(command)) {

            case 0: return 2;

            case 1:
                return 1;
        }
        return 0;
    }

    @Override
    public final String toText() {
        ensureParsed();
        return this.content.render(0, true, false);
    }

    @Override
    public final boolean isDigitEscape() {
        ensureParsed();
        return content.contains("\\d");
    }

    @Override
    public final AbstractNode toAtom() {
        return LayoutHelper.buildImageField(this);
    }

}
