/*
 * A range node with a fixed kind and start and end markers that stay null until their setters are
 * called; it is never blank and lays out through buildSpacing on the given line.
 */
package document.model;

public final class MarkedRange extends Kind {
    /**
     * Fixed at construction and returned by getKind.
     */
    public final int kind;
    public Context2 startMarker;
    public Context2 endMarker;

    public MarkedRange(int kind, DocumentContext ctx) {
        super(ctx);
        this.kind = kind;
    }

    @Override
    public final void setStartMarker(Context2 m) {
        startMarker = m;
    }

    @Override
    public final void setEndMarker(Context2 m) {
        endMarker = m;
    }

    @Override
    public final Context2 getStartMarker() {
        return startMarker;
    }

    @Override
    public final Context2 getEndMarker() {
        return endMarker;
    }

    @Override
    public final int getKind() {
        return kind;
    }

    @Override
    public final boolean isBlank() {
        return false;
    }

    @Override
    public final SpacingItem layoutAs(Line line) {
        return buildSpacing(line);
    }
}
