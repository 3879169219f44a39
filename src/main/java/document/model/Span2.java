/*
 * A span of a given kind between start and end items; the shared EMPTY instance has kind 1, no
 * items and hasEnd set.
 */
package document.model;

public final class Span2 {

    public static final Span2 EMPTY;
    public final int kind;
    public final ContentItem start;
    public final ContentItem end;
    public boolean hasEnd;

    public Span2(int kind, ContentItem s, ContentItem e) {
        this.kind = kind;
        start = s;
        end = e;
    }

    static {
        Span2 empty = new Span2(1, null, null);
        empty.hasEnd = true;
        EMPTY = empty;
    }
}
