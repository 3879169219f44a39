package document.model;

import document.PendingRun;

import app.io.StringEscaper;

public final class TextRunWriter extends ControlAction {
    // 0 writes the text itself, any other value writes the value looked up under it
    public final int kind;
    public String text;

    public TextRunWriter(String text) {
        this.kind = 0;
        this.text = text;
    }

    /**
     * Kind 0 escapes the text itself; otherwise the text is a key into run.source, and a missing
     * key writes an empty string.
     */
    @Override
    public final void apply(PendingRun run) {
        switch (this.kind) {
            case 0:
                StringBuilder sb = (StringBuilder) run.cursor;
                StringEscaper.escape(this.text, sb);
                return;
            default:
                StringEscaper.escape(((FieldValues) run.source).get(this.text, ""), (StringBuilder) run.cursor);
                return;
        }
    }

    /**
     * This constructor leaves text null; callers must set it before apply.
     */
    public TextRunWriter() {
        this.kind = 1;
    }
}
