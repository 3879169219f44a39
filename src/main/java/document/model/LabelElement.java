/*
 * Marks one end of a range. Kind 0 is a start, dispatched to visitRangeStart with node type 16;
 * any other kind is an end, dispatched to visitRangeEnd with node type 14. The start position is
 * kept in value.
 */
package document.model;

@SuppressWarnings("unchecked")
public final class LabelElement extends ContentItem implements PositionRange, Visitable2 {

    public int value;
    public int count;
    public final int kind;
    public int targetId;

    public LabelElement(Document2 doc, int start, int length, int kind) {
        super(doc);
        this.kind = kind;
        this.value = start;
        this.count = length;
    }

    @Override
    public final boolean acceptVisitor(DocumentVisitor visitor) {
        int i = this.kind;
        return ContentItem.checkVisitorAction(i == 0 ? visitor.visitRangeStart(this) : visitor.visitRangeEnd(this));
    }

    /**
     * No end position is stored, so this call has no effect.
     */
    @Override
    public final void setEnd(int value) {
    }

    @Override
    public final int getEnd() {
        return -1;
    }

    @Override
    public final int getNodeType() {
        int i = this.kind;
        return i == 0 ? 16 : 14;
    }

    @Override
    public final int getStart() {
        return this.value;
    }

    @Override
    public final void setStart(int value) {
        this.value = value;
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final void markComplete() {
        this.count = 2;
    }
}
