/*
 * Lays out one box of a run. Boxes are linked through next and previous, and consecutive boxes
 * with the same root form a run whose head has root == this. Many methods walk that chain from
 * root while the root matches, or step over runs and into child ColumnContainers to reach
 * neighbouring runs of the same section. relocate moves the items from start onward into a target
 * box, either through the superclass or by swapping caches and reattaching items directly.
 * toRenderable builds a Path2 sized from the parent's tab stops and the section width, and caches
 * it.
 */
package document.model;

import app.ads.AdEventRouter;
import app.io.Bounds2;
import app.io.ByteState;
import app.io.Child;
import app.io.Declaration;
import app.io.FloatMath;
import app.io.Guard;
import app.io.ListUtil;
import app.io.Matrix2;
import app.io.Path2;
import app.io.Stream;
import java.util.ArrayList;

public class LayoutBox extends ElementNode2 {
    /**
     * Created lazily by getCache and exchanged with the target's cache on relocate's direct path.
     */
    public LayoutCache cache;
    /**
     * Head of the run: boxes with an equal root belong to one run, and the head's root is itself,
     * as createSubBoxes sets up.
     */
    public LayoutBox root;
    /**
     * The int minimum value here means the extent is not yet computed; computeExtent fills it in
     * on demand.
     */
    public int cachedExtent;
    public LeadingLink leadingLink;
    public TrailingLink trailingLink;
    /**
     * Cleared along the chain by propagateFlags; isAfterBreak inspects the previous box only when
     * it is not dirty.
     */
    public boolean dirty;
    public PositionedShape frame;

    // Largest end position of the last items over all boxes of the run.
    public static int measureMaxExtent(LayoutBox box) {
        // collectAll always starts from box.root, so any member of the run gives the same result.
        ArrayList list = box.collectAll();
        int size = list.size();
        int max = 0;
        int index = 0;
        while (index < size) {
            Object o = list.get(index);
            index++;
            ContainerBox item = (LayoutBox) o;
            if (!item.isEmpty()) {
                Context2 last = item.lastItem;
                // When the last item is a ChildList whose first item carries a hidden field code,
                // the box after it (from nextBox) is measured instead. For example, start 100 and
                // length 20 give an end of 120.
                if (last instanceof ChildList && FieldCodes.isHidden(((FieldInfo) ((ChildList) last).firstItem).getCode())) {
                    last = last.nextBox();
                }
                if (last != null) {
                    int start = ((TreeNode2) last).getStart();
                    max = Math.max(max, last.getLength() + start);
                }
            }
        }
        return max;
    }

    /**
     * Counts next steps from root to this box, so the run head is 0. This box must be reachable
     * from root through next; otherwise the walk reaches null and fails with an exception.
     */
    public final int indexInParent() {
        Context2 a = root;
        int index;
        for (index = 0; this != a; index++) {
            a = (LayoutBox) a.next;
        }
        return index;
    }

    /**
     * Walks next from the run head and stops at the first box with a different root, so the list
     * holds the whole run in chain order whichever member calls it.
     */
    public final ArrayList collectAll() {
        ArrayList list = new ArrayList();

        for (LayoutBox item = root; item != null; item = (LayoutBox) item.next) {
            if (item.root != root) {
                break;
            }

            ListUtil.add(list, item);
        }

        return list;
    }

    /**
     * Returns an empty list for an empty box. Otherwise it asks LayoutEngine.findNext for the item
     * after the current one, starting from firstItem, and collects each result until it returns
     * null.
     */
    public final ArrayList collectFragments() {
        ArrayList list = new ArrayList<>();
        ContainerBox box;
        if (isEmpty()) {
            box = null;
        } else {
            box = this;
        }
        Context2 current = null;
        while (true) {
            Context2 fragment;
            if (box == null) {
                fragment = null;
            } else {
                if (current == null) {
                    current = box.firstItem;
                }
                fragment = LayoutEngine.findNext(current, true, 2, null);
                if (fragment == null) {
                    box = null;
                }
                current = fragment;
            }
            if (fragment == null) {
                return list;
            }
            ListUtil.add(list, fragment);
        }
    }

    @Override
    public final Context2 nextBox() {
        SectionNode sn = getSection();

        Context2 a = previous;
        Context2 r;
        if (a != null) {
            if (((LayoutBox) a).getSection() == sn) {
                r = (LayoutBox) previous;
            } else {
                r = null;
            }

            return r;
        } else {
            LayoutBox leaf = nextLeaf(true);

            return (leaf == null || leaf.getSection() != sn) ? null : leaf.firstInRun();
        }
    }

    @Override
    public final Context2 nextSiblingBox() {
        SectionNode sn = getSection();

        Context2 a = next;
        if (a != null) {
            return (((LayoutBox) a).getSection() == sn) ? (LayoutBox) next : null;
        }
        a = nextSibling(true);

        return (a == null || a.getSection() != sn) ? null : a;
    }

    public final boolean isFirstInRun() {
        return ((ColumnContainer) parent).tailNode.root == root;
    }

    public final LayoutBox firstInRun() {
        LayoutBox a = this;

        while (a != null) {
            if (a.isFirstSibling()) {
                return a;
            }

            a = (LayoutBox) a.next;
        }

        return null;
    }

    /**
     * True when this is the last box of its run along next, because next is null or starts a
     * different run.
     */
    public final boolean isFirstSibling() {
        return next == null || ((LayoutBox) next).root != root;
    }

    /**
     * The same test on the previous side.
     */
    public final boolean isLastSibling() {
        return previous == null || ((LayoutBox) previous).root != root;
    }

    public final boolean isLastChild() {
        getSection();

        return (LayoutBox) getSection().firstItem == root;
    }

    public final boolean isLastInParent() {
        return this == (LayoutBox) getSection().firstItem;
    }

    public final boolean isRunHead() {
        return root == this;
    }

    @Override
    public final void relocate(Context2 start, ContainerBox target) {
        // The update is begun on the root before any check. When target is this box, nothing else
        // happens, and a null target is replaced by the box expandRoot returns.
        getRoot().beginUpdate();

        if (target != this) {
            if (target == null) {
                target = expandRoot();
            }

            LayoutBox layoutBox = (LayoutBox) target;

            // An attached target that is not at the selection start is collapsed when its section
            // has any space around it. For example, 0 before and 120 after sum to 120 > 0 and
            // trigger the collapse.
            if (layoutBox.isAttached() && !layoutBox.isAtStart()) {
                int block = layoutBox.getSection().getSpaceBefore(true).total();

                SectionNode sectionNode = layoutBox.getSection();

                int blockAfter = sectionNode.getSpaceAfter(true).total();

                if (block + blockAfter > 0) {
                    LayoutHelper.collapse(layoutBox, false);
                }
            }

            boolean safe;

            // Direct path, first case: the target is an empty, non-head box directly after this
            // one, and this box is first in run but not the first sibling.
            if ((!layoutBox.isEmpty()
                    || layoutBox.isRunHead()
                    || (LayoutBox) this.next != layoutBox
                    || this.isFirstSibling()
                    || !this.isFirstInRun())) {
                // Second case: the target heads a run with no items in any of its boxes and is
                // first in run. Then every box after this one along next must be empty, and the
                // target must be among them.
                if (layoutBox.isRunHead()) {
                    LayoutBox t;

                    safe = true;

                    for (t = layoutBox.root; t != null && t.root == layoutBox.root; t = (LayoutBox) t.next) {
                        if (t.firstItem != null || t.lastItem != null) {
                            safe = false;
                            break;
                        }
                    }

                    if (safe && layoutBox.isFirstInRun()) {
                        safe = false;

                        // The flag turns true on reaching the target, but the loop keeps going, so
                        // a non-empty box after the target turns it false again.
                        for (t = (LayoutBox) next; t != null; t = (LayoutBox) t.next) {
                            if (!t.isEmpty()) {
                                safe = false;
                                break;
                            }

                            if (t == layoutBox) {
                                safe = true;
                            }
                        }
                    } else {
                        safe = false;
                    }
                } else {
                    safe = false;
                }
            } else {
                safe = true;
            }

            if (!safe) {
                // General case: the superclass performs the move.
                super.relocate(start, target);
            } else {
                ArrayList v;
                int table_rows = 0;
                // The row count is recorded before the move so a change can be detected
                // afterwards.
                if (start.kind() == 8) {
                    table_rows = ((TableRow) start).rowCount();
                }

                v = itemsBefore(null, start);
                // getCache creates a cache when the field is null, so these calls make sure both
                // caches exist before they are exchanged.
                target.getCache();
                getCache();

                LayoutCache ownCache = getCache();

                // The two boxes swap caches, and each cache's owner is pointed at its new box.
                cache = target.getCache();
                getCache().owner = this;

                target.setCache(ownCache);
                target.getCache().owner = target;

                // Items in v stay with this box and are reattached to it; afterwards each box's
                // own links are reattached to that box.
                for (int i = 0; i < v.size(); i++) {
                    ((Context2) v.get(i)).attachTo(this);
                }

                Context2 leadingLink = this.leadingLink;
                if (leadingLink != null) {
                    leadingLink.attachTo(this);
                }

                Context2 trailingLink = this.trailingLink;
                if (trailingLink != null) {
                    trailingLink.attachTo(this);
                }

                leadingLink = layoutBox.leadingLink;
                if (leadingLink != null) {
                    leadingLink.attachTo(layoutBox);
                }

                trailingLink = layoutBox.trailingLink;

                if (trailingLink != null) {
                    trailingLink.attachTo(layoutBox);
                }

                // The target takes the items from start to this box's old lastItem, which must be
                // read here before it is overwritten below.
                target.firstItem = start;
                target.lastItem = lastItem;
                TreeNode2 y = v.size() <= 0 ? null : (TreeNode2) v.get(v.size() - 1);

                // This box now ends at the last kept item, and becomes fully empty when none was
                // kept.
                this.lastItem = y;

                if (y == null) {
                    this.firstItem = null;
                }

                // Flags 3 are propagated from start through the following sibling boxes for as
                // long as they report needsUpdate.
                for (Context2 box = start; box != null && box.needsUpdate(); box = box.nextSiblingBox()) {
                    box.propagateFlags(3);
                }

                // Flags 5 are propagated only when the moved table row's row count changed during
                // the move.
                if (start.kind() == 8 && table_rows != ((TableRow) start).rowCount()) {
                    start.propagateFlags(5);
                }

                // A run left with no items and no links is disposed.
                if (isBlankRun()) {
                    dispose();
                }
            }
        }
    }

    @Override
    public final LayoutCache getCache() {
        // The first access creates the cache with this box as owner; the same instance is returned
        // until setCache or relocate replaces it.
        if (cache == null) {
            cache = new LayoutCache(this);
        }
        return cache;
    }

    @Override
    public final void setCache(LayoutCache layoutCache) {
        cache = layoutCache;
    }

    /**
     * Builds one box per entry of the parent's gridWidths, all sharing boxes[0] as root. At i ==
     * 0, boxes[0] points at itself and so becomes the run head. Three widths give three boxes in
     * one run, and zero widths give an empty array.
     */
    public final LayoutBox[] createSubBoxes() {
        int lenGridWidths = ((ColumnContainer) parent).style.gridWidths.length;

        LayoutBox[] boxes = new LayoutBox[lenGridWidths];

        for (int i = 0; i < lenGridWidths; i++) {
            boxes[i] = new LayoutBox();
            boxes[i].root = boxes[0];
        }

        return boxes;
    }

    /**
     * Walks next within the same section and returns the first non-null firstItem, or null when
     * every box there is empty.
     */
    public final TreeNode2 firstContent() {
        LayoutBox u = this;
        TreeNode2 t = null;

        while (u != null && u.getSection() == getSection()) {
            t = (TreeNode2) u.firstItem;

            if (t != null) {
                break;
            }

            u = (LayoutBox) u.next;
        }

        return t;
    }

    @Override
    public final ContainerBox expandRoot() {
        LayoutBox u = firstInRun();
        LayoutBox[] boxes = createSubBoxes();

        for (int i = 0; i < boxes.length; i++) {
            ((ColumnContainer) parent).insertNode(u, null, boxes[i], true);
            u = boxes[i];
        }

        return nextSibling(false);
    }

    /**
     * Scans previous from the run head to the closest box that heads its own run. If there is none
     * and acrossContainers is set, it descends lastChild from the parent to a container with a
     * tailNode and uses that tail's root. The step repeats while the found box has no section, so
     * sectionless runs are skipped, and null ends the search.
     */
    public final LayoutBox nextLeaf(boolean acrossContainers) {
        LayoutBox b = this;
        LayoutBox u, d;
        ColumnContainer t;
        FlowNode x;

        do {
            for (d = (LayoutBox) b.root.previous; d != null && d != d.root; d = (LayoutBox) d.previous) {
            }

            if (d == null && acrossContainers) {
                x = ((ColumnContainer) b.parent).lastChild;

                for (t = (ColumnContainer) x; t != null && t.tailNode == null; ) {
                    t = (ColumnContainer) t.lastChild;
                }

                if (t != null) {
                    d = t.tailNode.root;
                }
            }
            u = d;
            b = u;
        } while (u != null && u.getSection() == null);

        return u;
    }

    /**
     * Counterpart of nextLeaf on the next side. It returns the first box after this run, else the
     * headNode of the first container reached through firstChild, skipping boxes without a
     * section.
     */
    public final LayoutBox nextSibling(boolean acrossContainers) {
        LayoutBox b = this;
        LayoutBox d, u;
        ColumnContainer x;

        do {
            for (d = b; d != null && d.root == b.root; d = (LayoutBox) d.next) {
            }

            if (d == null && acrossContainers) {
                for (x = (ColumnContainer) ((ColumnContainer) b.parent).firstChild; x != null && x.headNode == null; ) {
                    x = (ColumnContainer) x.firstChild;
                }

                if (x != null) {
                    d = x.headNode;
                }
            }

            u = d;
            b = u;
        } while (u != null && u.getSection() == null);

        return u;
    }

    /**
     * Returns next, else the headNode of the parent's first child container, else null.
     */
    public final LayoutBox findPrevious() {
        LayoutBox layoutBox = (LayoutBox) next;
        if (layoutBox != null) {
            return layoutBox;
        }

        FlowNode flowNode = (FlowNode) parent;
        if ((ColumnContainer) ((ColumnContainer) flowNode).firstChild != null) {
            return ((ColumnContainer) ((ColumnContainer) flowNode).firstChild).headNode;
        }

        return null;
    }

    /**
     * True when the root's selection targets this run's head; with no selection the result is
     * false.
     */
    public final boolean isAtStart() {
        return getRoot().selection != null && (LayoutBox) ((ShapeHelper) getRoot().selection.value).target == root;
    }

    public final boolean needsSplit() {
        // A read-only flow, or a style whose bottomPadding is not 1, never splits. Otherwise the
        // first box of the run with a leadingLink decides: it splits when settings are disabled or
        // the grid has other than one column. A run with no leadingLink gives false.
        if (((FlowNode) parent).getOptions().readOnly) {
            return false;
        }

        if (((ColumnContainer) parent).style.bottomPadding != 1) {
            return false;
        }

        for (LayoutBox u = root; u != null && u.root == root; u = (LayoutBox) u.next) {
            if (u.leadingLink != null) {
                return !getRoot().getSettings().isEnabled() || ((ColumnContainer) parent).style.gridWidths.length != 1;
            }
        }

        return false;
    }

    @Override
    public final int kind() {
        return 2;
    }

    @Override
    public final boolean hasFlag() {
        return ((ColumnContainer) parent).style.intern;
    }

    @Override
    public final int computeExtent() {
        // Invisible boxes report 0 without touching the cache. Otherwise the extent is computed
        // once as the first visible item's offset plus the larger of its minimum and content
        // extents, for example 200 + max(300, 250) = 500. An empty box caches 0.
        if (!visible) {
            return 0;
        }

        if (cachedExtent == 0x80000000) {
            Context2 box = firstVisibleFrom(null);

            if (!isEmpty()) {
                cachedExtent = box.getOffset() + Math.max(box.getMinExtent(), box.getContentExtent());
            } else {
                cachedExtent = 0;
            }
        }

        return cachedExtent;
    }

    @Override
    public final int getContentExtent() {
        // Measures from the first visible item. If that item is a collapsed, closed ChildList, the
        // result is 0 when it is the very first item; otherwise measuring moves to the next
        // visible item after it. The result is that item's content extent plus its offset.
        if (!isEmpty()) {
            Context2 box = firstVisibleFrom(null);
            if (box != null && box.kind() == 32) {
                ChildList list = (ChildList) box;
                if (list.isCollapsed() && !list.isOpen()) {
                    if (box == firstItem) {
                        return 0;
                    }
                    box = firstVisibleFrom(box.nextBox());
                }
            }
            if (box != null) {
                int offset = box.getOffset();
                return box.getContentExtent() + offset;
            }
        }
        return 0;
    }

    /**
     * A run is blank only when every box has no items and neither link.
     */
    public final boolean isBlankRun() {
        LayoutBox u = root;

        while (u != null && u.root == root) {
            if (!u.isEmpty()) {
                return false;
            }

            if (u.leadingLink != null) {
                return false;
            }

            if (u.trailingLink != null) {
                return false;
            }

            u = (LayoutBox) u.next;
        }

        return true;
    }

    /**
     * Writes value into the height of every box in the run.
     */
    public final void setLevel(int value) {
        LayoutBox u = root;

        while (u != null && u.root == root) {
            u.height = value;
            u = (LayoutBox) u.next;
        }
    }

    public final boolean isAfterBreak() {
        // Only a box with a previous box in the same run can follow a break. The search backs over
        // empty boxes but stops at the run head, and a dirty previous box gives false. When the
        // last item is a ChildList, its code decides: true for a break code or 21788, unless the
        // code is 21861; otherwise isBreaking gives the answer.
        if (isLastSibling()) {
            return false;
        } else {
            LayoutBox u = (LayoutBox) previous;

            if (!u.dirty) {
                while (u.isEmpty() && !u.isRunHead()) {
                    u = (LayoutBox) u.previous;
                }

                if (!u.isEmpty() && u.lastItem.kind() == 32) {
                    ChildList childList = (ChildList) u.lastItem;

                    int code = childList.getInfo().getCode();

                    if (code != 21861) {
                        code = childList.getInfo().getCode();

                        if (LayoutEngine.isBreakCode(code) || code == 21788) {
                            return true;
                        }
                    }
                    return childList.isBreaking();
                }
            }
            return false;
        }
    }

    @Override
    public final boolean propagateFlags(int flags) {
        // When the superclass handles the flags it returns true, and nothing else runs.
        if (super.propagateFlags(flags)) {
            return true;
        }

        // Bit 4 is forwarded to both links.
        if ((flags & 4) != 0) {
            ContainerBox u;
            if (leadingLink != null) {
                u = leadingLink;
                u.propagateFlags(flags);
            }

            if (trailingLink != null) {
                u = trailingLink;
                u.propagateFlags(flags);
            }
        }

        // Clears dirty from this box to the end of its next chain, then continues with the box
        // nextSibling(true) finds from the last one, until none is left; the method then returns
        // false.
        LayoutBox i = this;
        do {
            LayoutBox layoutBox = null;

            while (i != null) {
                i.dirty = false;

                layoutBox = i;
                i = (LayoutBox) i.next;
            }

            i = (layoutBox != null ? layoutBox.nextSibling(true) : null);

        } while (i != null);

        return false;
    }

    @Override
    public final Path2 toRenderable() {
        // The path is built once, and later calls return the cached one.
        if (renderable != null) {
            return renderable;
        }

        Path2 path = new Path2();
        ArrayList overlays = FormulaUtil.collectOverlays(this);
        Declaration rule = null;

        AdEventRouter d = new AdEventRouter(null, 24);
        AdEventRouter event = new AdEventRouter(null, 24);
        FormulaUtil.collectDecorations(this, d, event);
        ArrayList decorations = (ArrayList) d.target;
        ArrayList items = (ArrayList) event.target;
        // Overlays and then decorations are appended after the items gathered into event.target.
        ListUtil.addAll(items, overlays);
        ListUtil.addAll(items, decorations);
        int leftBearing;
        // The left margin is posX for a box with no previous box in the run. Otherwise it is half
        // the tab stop at the previous box's index, so a tab stop of 3000 gives 1500.
        if (isLastSibling()) {
            leftBearing = posX;

        } else {
            CellStyle cellStyle = ((ColumnContainer) parent).style;
            int stopIndex = ((LayoutBox) previous).indexInParent();
            leftBearing = cellStyle.tabStops[stopIndex];

            leftBearing /= 2;
        }

        // With fitText, each non-empty box that is not the run's first gets a vertical rule at
        // -leftBearing from 0 to the run's largest end position. The left margin then widens by
        // FloatMath.scaled(2).
        if (!isEmpty() && !isLastSibling() && ((ColumnContainer) parent).style.fitText) {
            int lineX = -leftBearing;
            int y = LayoutBox.measureMaxExtent(root);

            rule = Declaration.line(FloatMath.toPoint(ListUtil.pack(lineX, 0)), FloatMath.toPoint(ListUtil.pack(lineX, y)));
            rule.stroke = new Stream(ByteState.DEFAULT);
        }

        if (rule != null) {
            ListUtil.add(items, rule);
            leftBearing = leftBearing + FloatMath.scaled(2);
        }

        int minX = -leftBearing;
        int rightBearing;

        int c1;

        // The right margin is the section width minus the indent for the last box along next;
        // otherwise it is half the tab stop at this box's own index.
        if (isFirstSibling()) {
            rightBearing = getSection().width;
            c1 = getIndent();
            rightBearing -= c1;

        } else {
            CellStyle cellStyle = ((ColumnContainer) parent).style;
            rightBearing = cellStyle.tabStops[indexInParent()];
            rightBearing /= 2;
        }

        c1 = rightBearing;
        // Positions are in thousandths and are divided by 1000 for the bounds. For example, width
        // 10000 with margins 1000 and 1500 gives minX -1.0 and a span of 12.5.
        int x = width + leftBearing + c1;
        int lineHeight = height;
        Bounds2 bounds = new Bounds2(minX / 1000.0F, 0 / 1000.0F, x / 1000.0F, lineHeight / 1000.0F);

        path.bounds = Guard.normalize(bounds);
        // rightBearing and c1 are reused to hold posX and posY for the translation.
        rightBearing = posX;
        c1 = posY;
        if (path.matrix == null) {
            path.matrix = new Matrix2();
        }

        path.matrix.translate(rightBearing / 1000.0F, c1 / 1000.0F, 0);
        path.setChildren(items);
        renderable = path;

        return renderable;
    }
}
