/*
 * Evaluates a sequence-numbering field. It returns an error result outside the main document
 * unless \c is given, when no sequence name is set, or when a named bookmark is missing. With \h
 * and empty result text, it returns empty text. Otherwise it registers a new SequenceMarker in the
 * document's sequences and takes the next value from them. hasError repeats the three error checks
 * in the same order against a given bookmark table.
 */
package document.model;

import app.io.NameIndex;
import app.io.TextChecks;

public final class IndexFieldHandler extends FormulaField implements EscapeSink {
    public static final NameIndex SWITCHES = new NameIndex(new String[]{"\\c", "\\h", "\\n", "\\r", "\\s"});

    @Override
    public final LayoutBase evaluate() {
        // Without an ancestor of kind 3, the field counts as outside the main document.
        if (((FieldContainer) this.context.owner).findAncestor(3) == null) {
            parseSwitches();
            if (!this.switches.hasSwitch("\\c")) {
                return new ErrorResult(this, "Error! Main Document Only.");
            }
        }
        if (!TextChecks.hasText(getSequenceName())) {
            return new ErrorResult(this, "Error! No sequence specified.");
        }
        BookmarkTable bookmarks = getDocument().bookmarks;
        // The bookmark is checked only when a name is given; an empty name passes.
        if (TextChecks.hasText(getBookmarkName()) && bookmarks.find(getBookmarkName()) == null) {
            return new ErrorResult(this, "Error! Bookmark not defined.");
        }
        parseSwitches();
        if (this.switches.hasSwitch("\\h") && getResultRange().getText().length() == 0) {
            return new TextResult(this, "", true);
        }
        DocumentState document = getDocument();
        SequenceMarker marker = new SequenceMarker(getDocument());
        // The marker is added before next is called.
        document.sequences.add(marker);
        ResultBuilder b = getDocument().sequences.next(this);
        return new TextResult(this, b);
    }

    public final boolean hasError(BookmarkTable bookmarks) {
        if (((FieldContainer) this.context.owner).findAncestor(3) == null) {
            parseSwitches();
            if (!this.switches.hasSwitch("\\c")) {
                return true;
            }
        }
        // The && binds tighter than ||, so the bookmark lookup happens only when a name is
        // present.
        return !TextChecks.hasText(getSequenceName()) || TextChecks.hasText(getBookmarkName()) && bookmarks.find(getBookmarkName()) == null;
    }

    public final String getBookmarkName() {
        parseSwitches();
        // Positional argument 1 is the bookmark; argument 0 is the sequence name.
        return this.switches.getArgument(1, true, false);
    }

    public final String getSequenceName() {
        parseSwitches();
        return this.switches.getArgument(0, true, false);
    }

    @Override
    public final int getArgumentCount(String name) {
        // \c, \h and \n return 1, \r and \s return 2, and any other name returns 0.
        int index = SWITCHES.indexOf(name);
        if (index == 0 || index == 1 || index == 2) {
            return 1;
        }
        if (index == 3 || index == 4) {
            return 2;
        }
        return 0;
    }
}
