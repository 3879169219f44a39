/*
 * Holds a list of ValueSource3 entries and merges adjacent open and close entries as they are
 * added. pushEntry wraps a node with an index when one is given and sends every entry through
 * addItem. addItem drops repeats and folds a matching closing entry into the preceding tracked
 * one. The static applyStyle writes a numbered label in one of three shared styles.
 */
package document.model;

import app.io.ListUtil;
import java.util.ArrayList;

public final class StyleStack {
    public static final ChartProperties boldStyle;
    public static final ChartProperties boldItalicStyle;
    public static final ChartProperties italicStyle;
    public ArrayList items;
    public Box owner;

    static {
        ChartProperties bold = new ChartProperties();
        bold.set(60, FontWeight.BOLD);
        boldStyle = bold;
        ChartProperties italic = new ChartProperties();
        italic.set(70, FontWeight.BOLD);
        italicStyle = italic;
        ChartProperties boldItalic = new ChartProperties();
        boldItalic.set(60, FontWeight.BOLD);
        boldItalic.set(70, FontWeight.BOLD);
        boldItalicStyle = boldItalic;
    }

    /**
     * The label is the token index, then `separator`, then `number`. For example, index 2, "."
     * and 5 give "2.5". Without a token only `number` is written. The style is null when neither
     * flag is set.
     */
    public static void applyStyle(OdtTrackedChangesWriter writer, IndexedItem token, String separator, int number, boolean bold, boolean italic) {
        String label;
        ChartProperties style;
        if (token == null) {
            label = Integer.toString(number);
        } else {
            label = token.index + separator + number;
        }
        if (bold && italic) {
            style = boldItalicStyle;
        } else if (bold) {
            style = boldStyle;
        } else {
            if (italic) {
                style = italicStyle;
            } else {
                style = null;
            }
        }
        writer.appendText(style, label);
    }

    /**
     * Compares the new entry only with the last one, and drops it if the two are equal. If the
     * last node is a TrackedItem and the new one a ClosingItem with the same id, and their indexes
     * match or either is unindexed, the closing item takes the tracked low and high and replaces
     * the last entry. For example, last index 2 over tracked id 7 with low 3 and high 9, then
     * entry index 2 over closing id 7, leaves one entry carrying low 3 and high 9.
     */
    public final void addItem(ValueSource3 entry) {
        ArrayList items = this.items;
        ValueSource3 last;
        if (items.size() == 0) {
            last = null;
        } else {
            last = (ValueSource3) items.get(items.size() - 1);
        }
        if (last != null) {
            if (last.equals(entry)) {
                return;
            }
            ChainableNode lastNode = last.get();
            TrackedItem tracked = lastNode instanceof TrackedItem ? (TrackedItem) lastNode : null;
            if (tracked != null) {
                ChainableNode newNode = entry.get();
                ClosingItem closing = newNode instanceof ClosingItem ? (ClosingItem) newNode : null;
                if (closing != null && tracked.id == closing.id) {
                    IndexedItem lastIndexed = last instanceof IndexedItem ? (IndexedItem) last : null;
                    IndexedItem indexed = entry instanceof IndexedItem ? (IndexedItem) entry : null;
                    if (lastIndexed == null || indexed == null || lastIndexed.index == indexed.index) {
                        closing.low = tracked.low;
                        closing.high = tracked.high;
                        items.set(items.size() - 1, entry);
                        return;
                    }
                }
            }
        }
        ListUtil.add(items, entry);
    }

    public final void pushEntry(ChainableNode node, int index) {
        // Integer.MIN_VALUE means no index: the node is added as it is instead of wrapped in an
        // IndexedItem.
        if (index == Integer.MIN_VALUE) {
            addItem(node);
            return;
        }
        IndexedItem indexed = new IndexedItem();
        indexed.index = index;
        indexed.item = node;
        addItem(indexed);
    }

    /**
     * True only when `first` is a TrackedItem, `second` is a MarkedItem and their ids are equal.
     * Any other pair of types gives false.
     */
    public static boolean sameGroup(ChainableNode first, ChainableNode second) {
        TrackedItem tracked = first instanceof TrackedItem ? (TrackedItem) first : null;
        MarkedItem marked = second instanceof MarkedItem ? (MarkedItem) second : null;
        return (tracked == null || marked == null || tracked.id != marked.id) ? false : true;
    }
}
