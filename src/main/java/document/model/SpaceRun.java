/*
 * A run of type 11 that is neither breakable nor text and is edited through a Wrapper. It matches
 * a following type 7 delimiter only when it is non-blank, directly follows a non-blank type 6
 * sibling, and Wrapper.isInRange accepts start + 1, the delimiter position minus one, and limit.
 */
package document.model;

public final class SpaceRun extends TextRun2 {
    public SpaceRun(Parent parent, int start, int limit) {
        super(parent, start, limit);
    }

    @Override
    public final int getType() {
        return 11;
    }

    @Override
    public final boolean matchesNext(Delimiter delimiter) {
        return delimiter.getType() == 7
                && !isBlank()
                && this.findPrecedingRun() != null
                && Wrapper.isInRange(this.start + 1, delimiter.position - 1, this.limit);
    }

    public final OpenSquare findPrecedingRun() {
        Delimiter sibling = previous;
        if (sibling != null && !sibling.isBlank()) {
            if (sibling.getType() != 6) {
                return null;
            }
            // A sibling at position 4 qualifies only for a run starting at 5.
            if (sibling.position + 1 != start) {
                return null;
            }
            return (OpenSquare) sibling;
        }
        return null;
    }

    @Override
    public final boolean isBreakable() {
        return false;
    }

    @Override
    public final Element createEditor() {
        return new Wrapper();
    }

    @Override
    public final boolean isText() {
        return false;
    }
}
