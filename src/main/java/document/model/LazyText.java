/*
 * Text between two Box positions that is computed on demand and cached: computeText fills text
 * through a TextWalker, toText and getInsets read it, and refresh clears the cache so the next
 * read recomputes it.
 */
package document.model;

import app.io.StringUtils;

public final class LazyText implements Measurable, Refreshable {
    public final FormulaField document;
    public String text;
    public TextRun range;
    public Box startPosition;
    public final Box endPosition;
    public final boolean isWordStart;

    public LazyText(FormulaField document, String text, TextRun range, Box startPosition, Box endPosition) {
        this.document = document;
        this.text = text;
        this.range = range;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        // Set once from the constructor's text; refresh does not recompute it.
        this.isWordStart = StringUtils.hasText(text) && StringUtils.isWordChar(text.charAt(0));
    }

    @Override
    public final void refresh() {
        this.text = null;
        this.range = null;
        final Box startPosition = this.startPosition;
        // When the start sits on a flipped FlagNode (node type 24), the start moves to position 1
        // of that flag's range.
        if (startPosition.tree.contains(startPosition.position) && this.startPosition.position.node.getNodeType() == 24) {
            final FlagNode flagNode = (FlagNode)this.startPosition.position.node;
            if (flagNode.flipped) {
                this.startPosition = flagNode.getRange().getPosition(1);
            }
        }
    }

    @Override
    public final Value getInsets() {
        return new TextValue(this.toText(true));
    }

    public final String toText(boolean flag) {
        this.computeText();
        final String s = this.text;
        // Plain starts return the text as is; otherwise it is unescaped with the given flag.
        return NumberUtils.isPlain(this.startPosition) ? s : new EscapeDecoder(flag, true).unescape(s, false);
    }

    // Builds the text on first use.
    public final void computeText() {
        if (this.text != null) {
            return;
        }
        final TextWalker walker = new TextWalker(this);
        String s;
        try {
            // The walker must yield exactly one result: none gives an empty string, a second
            // throws IllegalStateException, and on any exception text stays null so a later call
            // retries.
            if (walker.advance(TextWalker.startMode(this), false)) {
                final StringBuilder sb = (StringBuilder)walker.getResult().buffer;
                s = ((sb != null) ? sb.toString() : "");
                if (walker.advance(false, false)) {
                    throw new IllegalStateException();
                }
            }
            else {
                s = "";
            }
        }
        finally {
            walker.dispose();
        }
        this.text = s;
    }

    @Override
    public final Box getBox() {
        return this.startPosition;
    }
}
