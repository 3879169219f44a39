/*
 * Walks positions over one of two sources, chosen by kind. With kind 0 the source is a style
 * stream whose table index supplies integer keys. With any other kind it is a print task read
 * through twelve fixed slots. hasNext advances the index and next reads at it, so the caller sets
 * source and an index one before the first position to read.
 */
package document.model;

import document.PrintTask;

import java.util.Iterator;

public final class IndexIterator implements Iterator {

    public final int kind;

    public int index;

    public Iterable source;

    public IndexIterator(final int type) {
        super();
        this.kind = type;
    }

    @Override
    public final boolean hasNext() {
        final int kind = this.kind;
        switch (kind) {
            case 0: {
                if (this.index >= ((StyleTable)((StyleStream)this.source).table).getIndex().count - 1) {
                    return false;
                }
                this.index++;
                return true;
            }
        }
        // Non-zero kinds stop once index reaches 11, the last slot of the twelve-entry array used
        // in next.
        if (this.index >= 11) {
            return false;
        }
        this.index++;
        return true;
    }

    @Override
    public final Object next() {
        final int kind = this.kind;
        return switch (kind) {
            case 0 -> {
                try {
                    final StyleStream styleStreamX = (StyleStream) this.source;
                    yield styleStreamX.get((Integer) ((StyleTable) styleStreamX.table).getIndex().keys().get(this.index));
                } catch (final Exception e) {
                    throw new RuntimeException(e);
                }
            }
            default -> {
                try {
                    final PrintTask task = (PrintTask) this.source;
                    yield task.lookup(PrintTask.valueAt((new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11})[this.index]));
                } catch (final Exception e) {
                    throw new RuntimeException(e);
                }
            }
        };
    }

    @Override
    public final void remove() {
        final int kind = this.kind;
	    switch (kind) {
            case 0 -> throw new UnsupportedOperationException();
            default -> throw new UnsupportedOperationException();
        }
    }
}
