/*
 * Collects a part's shapes into body, back and front lists and writes ordering values for them
 * into the shared orderer, which indexOf reads back. Callers fill the lists through addToList,
 * then run sortAll or one of the assignOrder methods, each of which sorts its list with Sorter
 * before numbering it. The host's format code is sorted into groups that, with the theme's rule
 * level, decide isSpecialCase. Of the fields the constructor leaves unset, lookup, rootNode,
 * paraIdSets, durableIds and saveOptions start as null.
 */
package document.model;

import app.io.IdSet;
import app.io.ListUtil;
import app.io.Orderer;
import app.io.ParseStateHolder;
import app.io.StateFactory;
import app.io.StringMatcher;
import app.io.Storage;
import java.util.ArrayList;
import java.util.HashMap;

public final class DocumentPart {

    public final Document context;
    public ByteSink parent;
    public final String name;
    public final BaseNode2 host;

    public final StateFactory pool;
    public final Storage bodyTasks;
    public final Storage footerTasks;
    public final StringMatcher bodyTracker;
    public final ParseStateHolder stateTracker;
    public final StringMatcher lastTracker;

    public final IdSet pendingBlocks;
    public HashMap lookup;
    public final ArrayList orderedEntries;
    public final ArrayList secondaryEntries;
    /**
     * The constructor puts a new IdSet in each of the sixteen slots, so no slot is null after
     * construction.
     */
    public final Object[] slots;
    public final IdSet pendingFrames;
    public final IdSet pendingCells;
    public final Orderer orderer;
    public final ArrayList bodyItems;
    public final ArrayList backItems;
    public final ArrayList frontItems;
    public IdSet rootNode;
    public final IdSet sdtRegistry = new IdSet();
    public boolean useFrames;
    public IdSet[] paraIdSets;
    public IdSet durableIds;
    public SaveOptions saveOptions;

    public boolean compact;
    public boolean visible;
    public boolean dirty;
    public boolean locked;
    public boolean finished;
    public boolean forceOrder;
    public final IdSet sortPending;

    public DocumentPart(Document context, ByteSink parent, String name, BaseNode2 host) {
        int i;
        this.bodyTasks = new Storage();
        this.footerTasks = new Storage();
        this.bodyTracker = new StringMatcher(true);
        this.stateTracker = new ParseStateHolder();
        this.lastTracker = new StringMatcher(true);
        this.pool = new StateFactory(0);
        this.pendingBlocks = new IdSet();
        this.orderedEntries = new ArrayList();
        this.secondaryEntries = new ArrayList();
        this.slots = new Object[16];
        this.pendingFrames = new IdSet();
        this.pendingCells = new IdSet();
        this.orderer = new Orderer();
        this.bodyItems = new ArrayList();
        this.backItems = new ArrayList();
        this.frontItems = new ArrayList();
        this.sortPending = new IdSet();
        this.context = context;
        this.parent = parent;
        this.name = name;
        this.host = host;
        i = 0;
        Object[] slots = this.slots;
        while (i < slots.length) {
            slots[i] = new IdSet();
            i++;
        }
    }

    /**
     * Returns a new list of first's items followed by second's, leaving both inputs unchanged;
     * second's items are cast to ElementBase, so it must hold only those.
     */
    public static ArrayList concat(ArrayList first, ArrayList second) {
        int i;
        ArrayList res = new ArrayList(first);
        i = 0;
        while (i < second.size()) {
            Object item = second.get(i);
            i++;
            ListUtil.add(res, (ElementBase) item);
        }
        return res;
    }

    /**
     * Numbers only non-inline elements, and an empty list returns before sorting. Behind elements
     * are placed so the last one lands on emphVal: with emphVal -1 and three behind items,
     * numbering starts at -1 - 3 + 1 = -3 and gives -3, -2, -1.
     */
    public final void assignZOrder(ArrayList items, int baseVal, int emphVal) {
        if (items.size() == 0) {
            return;
        }
        Sorter.sort(items);
        // Items that are not behind get increasing values from baseVal; behind items are counted first.
        int behindCount = 0;
        int i = 0;
        while (i < items.size()) {
            Object item = items.get(i);
            i++;
            ElementBase element = (ElementBase) item;
            if (!element.isInline()) {
                if (!element.isBehind()) {
                    this.orderer.assign(false, element, baseVal);
                    baseVal++;
                } else {
                    behindCount++;
                }
            }
        }
        int actualEmphVal = (emphVal - behindCount) + 1;
        i = 0;
        while (i < items.size()) {
            Object item = items.get(i);
            i++;
            ElementBase element = (ElementBase) item;
            if (!element.isInline()) {
                if (element.isBehind()) {
                    this.orderer.assign(false, element, actualEmphVal);
                    actualEmphVal++;
                }
            }
        }
    }

    /**
     * Reports 0 in place of the unassigned marker, so an element never numbered reads the same as
     * one numbered 0.
     */
    public final int indexOf(ElementBase record) {
        int baseIndex = this.orderer.get(record);
        return Orderer.isUnassigned(baseIndex) ? 0 : baseIndex;
    }

    /**
     * True for host format codes 20 through 23.
     */
    public final boolean isStyleGroupA() {
        return this.host.getFormat() == 20 || (this.host.getFormat() == 21 || (this.host.getFormat() == 22 || this.host.getFormat() == 23));
    }

    /**
     * Widens group A to format codes 20 through 27.
     */
    public final boolean isStyleGroupB() {
        return isStyleGroupA() || (this.host.getFormat() == 24 || (this.host.getFormat() == 25 || (this.host.getFormat() == 26 || this.host.getFormat() == 27)));
    }

    /**
     * True for a group B host whose theme rule level is 0, or for any group C host whatever its
     * level.
     */
    public final boolean isSpecialCase() {
        return (isStyleGroupB() && getRuleLevel() == 0) || isStyleGroupC();
    }

    /**
     * Body items count up from 0, with behind ones ending at -1. Back and front items share one
     * numbering: non-behind from -65536 upward, behind ending at -65537. Only a concatenated copy
     * of those two lists is sorted.
     */
    public final void sortAll() {
        assignZOrder(this.bodyItems, 0, -1);
        assignZOrder(concat(this.backItems, this.frontItems), -65536, -65537);
    }

    /**
     * True for host format codes 10, 11, 30 and 31.
     */
    public final boolean isStyleGroupC() {
        return this.host.getFormat() == 10 || (this.host.getFormat() == 11 || (this.host.getFormat() == 31 || this.host.getFormat() == 30));
    }

    /**
     * Skips elements whose parent shape has kind 0x11. Front wins when both pos.front and pos.back
     * are set, and bodyItems takes elements with neither flag.
     */
    public final void addToList(ElementBase dref, ShapePosition pos) {
        if (dref.getParentShape() != null && dref.getParentShape().getKind() == 0x11) {
            return;
        }
        ListUtil.add(pos.front ? this.frontItems : pos.back ? this.backItems : this.bodyItems, dref);
    }

    /**
     * The host reaches Theme.getLevel only when it is a SaveFormatOptions; any other host is
     * passed as null.
     */
    public final int getRuleLevel() {
        return Theme.getLevel(this.context.theme, (SaveFormatOptions) (!SaveFormatOptions.class.isInstance(this.host) ? null : this.host));
    }

    /**
     * Non-inline elements step by 1024 in sorted order, plus an offset that is negative only for a
     * behind element with nonzero layoutFlags. The third one numbered, not behind, gets 2 * 1024 +
     * 251658240 = 251660288.
     */
    public final void assignOrderForward(ArrayList items) {
        if (items.size() == 0) {
            return;
        }
        Sorter.sort(items);
        int actualOrderVal = 0;
        int i = 0;
        while (true) {
            if (i >= items.size()) {
                return;
            }
            Object item = items.get(i);
            i++;
            ElementBase element = (ElementBase) item;
            if (!element.isInline()) {
                int flags = actualOrderVal * 1024;
                int offset = (!element.isBehind() || element.layoutFlags == 0 ? 0 : 1) != 0 ? -251658240 : 251658240;
                this.orderer.assign(true, element, flags + offset);
                actualOrderVal++;
            }
        }
    }

    /**
     * Numbers 0, 1, 2 and so on in sorted order, taking inline elements only when hasOrder is
     * true; skipped elements leave no gap.
     */
    public final void assignOrderBackward(ArrayList items) {
        if (items.size() == 0) {
            return;
        }
        Sorter.sort(items);
        int i = 0;
        int index = 0;
        while (true) {
            if (index >= items.size()) {
                return;
            }
            Object item = items.get(index);
            index++;
            ElementBase element = (ElementBase) item;
            if (!element.isInline() || (element.isInline() && element.hasOrder())) {
                int next = i + 1;
                this.orderer.assign(false, element, i);
                i = next;
            }
        }
    }
}
