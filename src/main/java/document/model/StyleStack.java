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
        // The bold-italic style below combines the settings of both single styles.
        ChartProperties markupRules = new ChartProperties();
        markupRules.set(60, FontWeight.BOLD);
        boldStyle = markupRules;
        ChartProperties markupRules2 = new ChartProperties();
        markupRules2.set(70, FontWeight.BOLD);
        italicStyle = markupRules2;
        ChartProperties markupRules3 = new ChartProperties();
        markupRules3.set(60, FontWeight.BOLD);
        markupRules3.set(70, FontWeight.BOLD);
        boldItalicStyle = markupRules3;
    }

    /**
     * The label is the token index, then `separator`, then `number`. For example, index 2, "."
     * and 5 give "2.5". Without a token only `number` is written. The style is null when neither
     * flag is set.
     */
    public static void applyStyle(OdtTrackedChangesWriter nonTablePrintContext, IndexedItem hyperlinkToken, String separator, int number, boolean bold, boolean italic) {
        String label;
        ChartProperties markupRules;
        if (hyperlinkToken == null) {
            label = Integer.toString(number);
        } else {
            label = hyperlinkToken.index + separator + number;
        }
        if (bold && italic) {
            markupRules = boldItalicStyle;
        } else if (bold) {
            markupRules = boldStyle;
        } else {
            if (italic) {
                markupRules = italicStyle;
            } else {
                markupRules = null;
            }
        }
        nonTablePrintContext.appendText(markupRules, label);
    }

    /**
     * An entry equal to the compared one is dropped. A closing item whose id matches a preceding
     * tracked item, and whose index also matches when both are indexed, takes over the tracked
     * low/high bounds. It then replaces the last slot instead of being appended.
     */
    public final void addItem(ValueSource3 byteRange) {
        ArrayList arrayList = this.items;
        ValueSource3 byteRange2;
        if (arrayList.size() == 0) {
            byteRange2 = null;
        } else {
            byteRange2 = (ValueSource3) arrayList.get(arrayList.size() - 1);
        }
        if (byteRange2 != null) {
            if (byteRange2.equals(byteRange)) {
                return;
            }
            ChainableNode lastNode = byteRange2.get();
            TrackedItem paragraphBoundaryToken = lastNode instanceof TrackedItem ? (TrackedItem) lastNode : null;
            if (paragraphBoundaryToken != null) {
                ChainableNode newNode = byteRange.get();
                ClosingItem trackedItem = newNode instanceof ClosingItem ? (ClosingItem) newNode : null;
                if (trackedItem != null && paragraphBoundaryToken.id == trackedItem.id) {
                    IndexedItem nestedRef = byteRange2 instanceof IndexedItem ? (IndexedItem) byteRange2 : null;
                    IndexedItem ref = byteRange instanceof IndexedItem ? (IndexedItem) byteRange : null;
                    if (nestedRef == null || ref == null || nestedRef.index == ref.index) {
                        trackedItem.low = paragraphBoundaryToken.low;
                        trackedItem.high = paragraphBoundaryToken.high;
                        arrayList.set(arrayList.size() - 1, byteRange);
                        return;
                    }
                }
            }
        }
        ListUtil.add(arrayList, byteRange);
    }

    public final void pushEntry(ChainableNode styleDefinition, int i) {
        // Integer.MIN_VALUE means "no index", so the node is added unwrapped.
        if (i == Integer.MIN_VALUE) {
            addItem(styleDefinition);
            return;
        }
        IndexedItem fixedBookmarkNode = new IndexedItem();
        fixedBookmarkNode.index = i;
        fixedBookmarkNode.item = styleDefinition;
        addItem(fixedBookmarkNode);
    }

    /**
     * True only for a TrackedItem followed by a MarkedItem that carries the same id.
     */
    public static boolean sameGroup(ChainableNode boundaryElement, ChainableNode boundaryElement2) {
        TrackedItem inlineEmbedToken = boundaryElement instanceof TrackedItem ? (TrackedItem) boundaryElement : null;
        MarkedItem elementBlockToken = boundaryElement2 instanceof MarkedItem ? (MarkedItem) boundaryElement2 : null;
        return (inlineEmbedToken == null || elementBlockToken == null || inlineEmbedToken.id != elementBlockToken.id) ? false : true;
    }
}
