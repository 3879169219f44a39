/*
 * Moves part of a layout element's children onward once they meet a size limit. begin binds a
 * root, limit and flags, then loops: advance steps from anchor to a neighbouring candidate and
 * filters it through flow rules, floating layouts met on the way are resolved or reparented, and
 * the stepper measures the candidate to set a new anchor and a status in state. That status picks
 * the node to move and its target container; floats inside the moved range are handed off first,
 * finished is set, and each pass ends with a commit and flush.
 */
package document.model;

import app.io.ListUtil;
import app.render.PageLayout;
import app.text.FontSpec;
import java.util.ArrayList;

public final class ChainMatcher {

    /**
     * Reference point for advance and for the move: measuring sets it to the stepper's result, and
     * a reparented float becomes both anchor and current.
     */
    public TreeNode2 anchor;
    public TreeNode2 current;
    public boolean finished;
    public ElementNode2 root;
    public PageRange context;
    public int limit;
    /**
     * Integer.MIN_VALUE marks the value stale; begin resets it and getSize fills it once.
     */
    public int cachedSize;
    public boolean greedy;
    public boolean startsAtRoot;
    /**
     * Progress code: 0 restarts from the root, 1 keeps matching, 2 means no candidate is left, 9
     * makes begin return true, and 3 to 8 come from the stepper, edits or float handling and
     * choose the node to move in begin's switch.
     */
    public int state;
    /**
     * Set by begin only while the document is tracking, otherwise null; coverage checks and edits
     * read it.
     */
    public PageLayout pending;
    /**
     * Shared measuring helper; each measure call leaves its outcome in result and status, which
     * begin reads straight after.
     */
    public final FontSpec stepper = new FontSpec(7, (byte) 0);
    /**
     * When true, the finishing step runs ElementValidator on roots that are not type 16.
     */
    public boolean verify = true;

    /**
     * The size is offset plus extent of the first visible node from anchor, so offset 40 with
     * extent 12 gives 52; a split type-32 list is measured from its head, and no visible node
     * gives 0. The value stays cached until begin resets it, so later anchor moves do not change
     * it.
     */
    public final int getSize () {
        if (cachedSize == Integer.MIN_VALUE) {
            Context2 next = root.firstVisibleFrom(anchor);
            if (next != null && next.getType() == 32) {
                ChildList cx = (ChildList) next;
                if (cx.isSplit()) next = root.firstVisibleFrom(cx.getHead());
            }
            cachedSize = (next==null) ? 0 : next.getOffset() + next.getExtent();
        }
        return cachedSize;
    }

    // Moves current to the next candidate node; sets state 2 when there is none left.
    public final void advance () {
        // State 0 discards the old anchor so the walk restarts from the root's own start.
        if (state == 0) { anchor = null; state = 1; }
        if (startsAtRoot) {
            TreeNode2 a = anchor;
            current = (a != null) ? (TreeNode2) a.findPrevLeaf() : (TreeNode2) root.firstChild;
        } else {
            int n = root.getType();
            // Outside startsAtRoot mode only these root type codes are allowed; any other throws.
            if (n != 2 && n != 16 && n != 1024 && n != 2048 && n != 4096 && n != 8192 && n != 16384)
                throw new IllegalStateException();
            TreeNode2 a = anchor;
            if (a == null) {
                ContainerBox d;
                // With no anchor, the candidate is the first child of the first container in the
                // root's next-sibling chain that has children; none leaves current null.
                for (d = root; d != null && d.firstChild == null; d = (ContainerBox) d.next) { }
                current = (TreeNode2) (d == null ? null : d.firstChild);
            } else current = a.getPrevious();
        }
        TreeNode2 node = current;
        done: {
            if (node == null) break done;
            boolean accepted = ((FlowNode) node.flow).rules.accepts(context, node);
            // A type-16 root drops a rejected node; for root types other than 2 and 16 the node
            // stays current whether or not the rules accept it.
            if (!accepted && root.getType() == 16) current = null;
            else if (root.getType() == 2) {
                keep: {
                    if (!accepted) {
                        // In greedy mode a rejected node is still kept when it is the root's first
                        // child or the root has no children.
                        if (greedy) {
                            TreeNode2 cur = current;
                            Context2 first = root.firstChild;
                            if (cur == first || first == null) break keep;
                        }
                        // A rejected type-32 list whose parent is a non-fixed type-2 box gets
                        // state 1 before being dropped.
                        if (current.getType() == 32 && current.getParent().getType() == 2 && !current.getParent().isFixed())
                            current.setState(1);
                        current = null;
                        break done;
                    }
                }
                ContainerBox parent = current.getParent();
                ElementNode2 d = root;
                // A node directly under the root must pass canMerge; if it fails it stays current
                // and skips both markDirty and the join test below.
                if (parent == d) {
                    LayoutBox box = (LayoutBox) d;
                    if (!LayoutUtils.canMerge(current, greedy)) break done;
                    box.markDirty();
                }
                // A removable node that can join the root is dropped as a candidate.
                if (current.isRemovable() && current.canJoin(root)) current = null;
            }
        }
        if (current == null) state = 2;
    }

    public final boolean begin (ElementNode2 eb, int size, boolean preserveSpace, boolean startsAtRoot) {
        if (eb != null) eb.isValid();
        this.root = eb;
        int s = eb.getType();
        // Root types 1, 2 and 16 get a range built from the root; all others share MAX_RANGE for
        // the acceptance checks in advance.
        context = (s != 1 && s != 2 && s != 16) ? PageRange.MAX_RANGE : new PageRange(eb);
        this.limit = size; this.greedy = preserveSpace;
        this.startsAtRoot = startsAtRoot;
        // Type-16 roots take their own cell layout, others their owner's pending layout, and only
        // while the document is tracking.
        if (root.getDocument().isTracking())
            pending = root.getType() == 16 ? ((TableCellLayout) root).cellLayout(true) : root.getOwner().pendingLayout(true);
        else pending = null;
        anchor = null; current = null; this.finished = false;
        // Reset so getSize recomputes for this run, and state 0 makes the first advance start from
        // the root.
        cachedSize = Integer.MIN_VALUE;
        state = 0;
        while (true) {
            if (state != 1 && state != 0) {
                // Matching is over: settle the last child of the root.
                if (!root.isEmpty()) {
                    if (root.getType() != 1024) {
                        PageLayout k = pending;
                        // If the pending layout already covers the root, nothing is settled and
                        // begin returns true.
                        if (k != null && k.covers(root)) return true;
                        ElementNode2 d1 = root;
                        anchor = (TreeNode2) d1.lastChild;
                        int cell = d1.getType() == 16 ? 1 : 0;
                        // Validation may change the children, so the last child is read again
                        // below and the coverage test repeated when it differs.
                        if (verify && cell == 0) ElementValidator.validate(root, greedy);
                        if (root.isValid()) {
                            TreeNode2 a = anchor;
                            ElementNode2 d2 = root;
                            Context2 last = d2.lastChild;
                            if (a != last) {
                                anchor = (TreeNode2) last;
                                PageLayout k1 = pending;
                                if (k1 != null && k1.covers(d2)) return true;
                            }
                        }
                    }
                    if (root.isValid()) {
                        ContainerBox d1 = root;
                        int modCount = ChildLists.modCount;
                        // A type-32 last child holding more than one child is normalized before
                        // text fitting.
                        if (!d1.isEmpty() && d1.lastChild.getType() == 32 && d1.lastChild.childCount() > 1)
                            ChildLists.normalize((ChildList) d1.lastChild);
                        if (root.getType() != 16) {
                            if (root.checksText()) {
                                TreeNode2 a1 = anchor;
                                if (a1 != null) {
                                    if (a1.getType() == 32) {
                                        ChildList a2 = (ChildList) anchor;
                                        if (a2.isSplit()) {
                                            Context2 head = a2.getHead();
                                            // The head of a split list, or the anchor itself when
                                            // it is a type-8 node, is fitted to limit.
                                            if (head != null && head.getType() == 8) Reflow.fit((TextNode) head, limit);
                                        }
                                    } else if (a1.getType() == 8) Reflow.fit((TextNode) anchor, limit);
                                }
                            }
                            // Types 4096 and 1024, and type 16 above, skip Reflow.finish; every
                            // path here returns false.
                            if (root.getType() != 4096 && root.getType() != 1024) {
                                Reflow.finish(root);
                                return false;
                            }
                        }
                    }
                }
                return false;
            }
            advance();
            // Floating layouts on candidates are handled before any measuring; the inner loop
            // repeats through advance until a candidate has none or a float ends float handling.
            if (state == 1) {
                while (true) {
                    TreeNode2 node = current;
                    if (node == null) break;
                    FloatingLayout per = FloatingLayout.of(node);
                    skip: {
                        // For this float code, matching stops when the root's type-2 box precedes
                        // the candidate's box among shared siblings, or when the anchor is a
                        // type-8 node in the same flow parent as the candidate; stopping sets
                        // state 3 and makes the anchor current, or state 2 with no anchor.
                        if (per != null && per.getCode() == 21595) {
                            fetch: {
                                if (!((AnchoredFloat) per).isInline()) {
                                    Context2 a1 = (LayoutBox) root.findAncestor(2);
                                    Context2 b1 = (LayoutBox) current.findAncestor(2);
                                    if (b1 != null && (Node3) a1.getParent() == (Node3) b1.getParent()) {
                                        do {
                                            a1 = (LayoutBox) a1.next;
                                        } while (a1 != null && a1 != b1);
                                        if (a1 != null) break fetch;
                                    }
                                }
                                TreeNode2 prev = anchor;
                                if (prev == null || prev.getType() != 8
                                        || (FlowNode) ((FlowNode) anchor.flow).parent != (FlowNode) ((FlowNode) current.flow).parent)
                                    break skip;
                            }
                            TreeNode2 a = anchor;
                            if (a == null) { state = 2; break; }
                            state = 3; current = a; break;
                        }
                    }
                    if (per == null) break;

                    current.bind(root);
                    FloatingLayout npe = FloatingLayout.resolve(per, per.node);

                    // Overlay floats are not moved; an invisible or forced one is posted to the
                    // root as a FieldCommand with code 4.
                    if (npe.isOverlay()) {
                        if (!npe.isVisible() || npe.isForced()) {
                            AbstractNode n = root;
                            n.post(n, new FieldCommand(n, 4, new Object[] { npe }));
                        }
                    } else {
                        TreeNode2 chunk = (TreeNode2) npe.node;
                        chunk.getParent();
                        // A float whose node can join its parent is pulled into the root with
                        // state 6 and becomes the new anchor and current, leaving the loop.
                        if (chunk.canJoin(chunk.getParent())) {
                            state = 6;
                            npe.getTracker().remove(npe.key);
                            PageLayout.reparentNode((LayoutBox) root, npe);
                            current = anchor = (TreeNode2) npe.node;
                            break;
                        }
                        ElementNode2 d1 = root;
                        // Otherwise the root's run edit sets the state, which a wrapped float can
                        // override below.
                        state = d1.applyRunEdit(npe, pending, d1.getType());

                        if (npe.wrapped) {
                            LayoutBox c = (LayoutBox) npe.node.findAncestor(2);
                            if (c == null || !c.isFrozen()) {
                                npe.settle();
                                int next;
                                // Non-greedy matching always takes 5; greedy takes 5 only if the
                                // float fits, otherwise 1 and its spacing is adjusted.
                                if (greedy ? npe.fits() : true) next = 5;
                                else next = 1;
                                state = next;
                                if (next == 5) {
                                    npe.getTracker().remove(npe.key);
                                    PageLayout.reparentNode((LayoutBox) root, npe);
                                    current = anchor = (TreeNode2) npe.node;
                                    break;
                                }
                                pending.adjustSpacing(npe, false);
                                // Remaining pending nodes are removed and the status recomputed;
                                // with none left matching continues with state 1.
                                if (((ArrayList) pending.nodes).size() > 0) {
                                    pending.removeNodes(null);
                                    state = ElementNode2.resolveStatus(npe.node, root.getType());
                                } else state = 1;
                            }
                        }

                        // Any state other than 1 ends float handling; 9 ends begin with true.
                        if (state != 1) {
                            if (state == 9) return true;
                            break;
                        }
                    }
                    // After a float is handled, matching resumes from the float's anchor.
                    anchor = (TreeNode2) npe.anchor;
                    advance();
                }
            }
            if (state == 1) {
                current.bind(root);
                // The candidate is measured against the full limit; the result becomes the anchor
                // and the status the new state.
                this.stepper.measure(this.current, this.limit, this.greedy);
                if (this.current.isValid()) {
                    this.anchor = (TreeNode2) this.stepper.result;
                    TreeNode2 measured = this.current;
                    // A type-8 node whose result is another node invalidates the root's layout and
                    // clears current, which also skips the float hand-off below.
                    if (this.current.getType() == 8 && this.anchor != this.current) {
                        this.root.invalidateLayout(); this.current = null; }
                    this.state = this.stepper.status;

                    if (this.state != 5 && this.state != 6) {
                        // Status 7 or 8 measures the node before the result with what the measured
                        // node left, so limit 100 with 60 consumed gives 40; if the flow rules
                        // reject that node the state becomes 3 instead.
                        if (this.state == 7 || this.state == 8) {
                            TreeNode2 prev = ((TreeNode2) this.stepper.result).getPrevious();
                            if (!((FlowNode) prev.flow).rules.accepts(this.context, prev)) {
                                this.state = 3;
                            } else {
                                prev.bind(root);
                                this.stepper.measure(prev, limit - measured.consumed, greedy);
                            }
                        }
                    } else if (this.anchor.getType() == 32) {
                        this.anchor = ((ChildList) this.anchor).getTail();
                    }
                }
            }
            if (state == 9) return true;
            // An invalid root ends begin with false; an invalid candidate restarts matching from
            // state 0.
            if (!root.isValid()) break;
            Context2 cur = current;
            if (cur != null && !cur.isValid()) {
                state = 0; current = null; continue; }

            if (state != 0) {
                Context2 i;
                // Each state picks the node to move: none for 1, the anchor's findPrevLeaf
                // neighbour or the root's first child for 2, that neighbour for 3 and 4, the
                // anchor itself for 5 and 6 while the anchor moves to its head, and for 7 and 8
                // the anchor steps to its neighbour, measured without limit if needed, whose own
                // neighbour is moved.
                switch (state) {
                    case 1: { i = null; break; }
                    case 2: { TreeNode2 a = anchor; i = (a != null) ? a.findPrevLeaf() : root.firstChild; break; }
                    case 3:
                    case 4: { i = anchor.findPrevLeaf(); break; }
                    case 5:
                    case 6: { TreeNode2 a = anchor; i = a; anchor = (TreeNode2) a.getHead(); break; }
                    case 7:
                    case 8: {
                        TreeNode2 depth = (TreeNode2) anchor.findPrevLeaf(); anchor = depth;
                        if (depth != null && depth.getType() == 32) anchor.getParent();
                        if (!anchor.isMeasured()) this.stepper.measure(anchor, Integer.MAX_VALUE, true);
                        i = anchor.findPrevLeaf(); break; }
                    default: throw new IllegalStateException(); }
                Context2 next = (TreeNode2) i;

                Context2 cur2 = current;
                // When the candidate differs from the moved node and the root's type-2 ancestor is
                // not frozen, floats inside the candidate are handed off before the move.
                if (cur2 != null && cur2 != next) {
                    TreeNode2 a = anchor;
                    LayoutBox c = (LayoutBox) root.findAncestor(2);
                    if (c == null || !c.isFrozen()) {
                        int n = cur2.getType();
                        int s2;
                        if (n != 8) {
                            if (n == 32) {
                                ContainerBox first = (ChildList) cur2;
                                ContainerBox last = (ChildList) a;
                                PageLayout k = pending;
                                if (k != null) {
                                    ContainerBox owner = (ContainerBox) k.owner;
                                    if (!(owner.getType() == 16 && ((TableFlow) ((TableCellLayout) owner).flow).isRepeating())) {
                                        // The scan runs from the candidate's first child up to and
                                        // including the anchor's last child.
                                        InlineNode end = (InlineNode) ((InlineNode) last.lastChild).next;
                                        InlineNode item = (InlineNode) first.firstChild;
                                        ArrayList matched = null;
                                        ArrayList others = null;
                                        for (; item != end; item = (InlineNode) item.next) {
                                            // Items with tag 25604 that resolve to a floating
                                            // layout are split into overlays, posted to the
                                            // nearest type-1024 element with code 5, and the rest,
                                            // applied as one batch edit on the root.
                                            if (item.getTag() == 25604) {
                                                FloatingLayout t = FloatingLayout.resolve(null, item);
                                                if (t != null) {
                                                    if (t.isOverlay()) {
                                                        if (matched == null) matched = new ArrayList<>();
                                                        ListUtil.add(matched, t);
                                                    } else {
                                                        if (others == null) others = new ArrayList<>();
                                                        ListUtil.add(others, t);
                                                    }
                                                }
                                            }
                                        }
                                        if (matched != null) {
                                            ElementNode2 target = root;
                                            if (target.getType() != 1024) target = root.findAncestor(1024);
                                            AbstractNode owner2 = root;
                                            owner2.post(owner2, new FieldCommand(target, 5, new Object[] { matched }));
                                        }
                                        if (others != null) s2 = root.applyBatchEdit(others, pending);
                                        else s2 = 1;
                                    } else s2 = 1;
                                } else s2 = 1;
                            } else s2 = 1;
                        } else if (root.getType() == 2 && pending.removeNodes(null) > 0) {
                            // For a type-8 candidate under a type-2 root, removing any pending
                            // nodes ends begin with true.
                            s2 = 9;
                        } else if (root.getType() == 2) {
                            // The owner's floats are tested by climbing each float node's parent
                            // chain until it meets the candidate.
                            FloatList list = root.getOwner().getFloats(false);
                            if (list != null) {
                                ArrayList items = list.items;
                                int itemCount = items.size();
                                ArrayList matched = null;
                                int idx = 0;
                                while (idx < itemCount) {
                                    Object o = items.get(idx);
                                    idx++;
                                    FloatingLayout lbx = (FloatingLayout) o;
                                    // Keep floats that sit strictly below the current node.
                                    boolean inside = false;
                                    for (Context2 prn = lbx.node; prn != null; prn = prn.getParent()) {
                                        if (prn == cur2) { inside = true; break; }
                                    }
                                    if (inside && cur2 != lbx.node) {
                                        if (matched == null) matched = new ArrayList<>();
                                        ListUtil.add(matched, lbx);
                                    }
                                }
                                if (matched != null) s2 = root.applyBatchEdit(matched, pending);
                                else s2 = 1;
                            } else s2 = 1;
                        } else s2 = 1;

                        // A batch result of 1 leaves the state unchanged.
                        if (s2 != 1) state = s2;
                    }
                    if (state == 9) return true;
                }

                int st = state;
                // Any state other than 1 with a node to move relocates it and marks finished.
                if (st != 1 && next != null) {
                    ElementNode2 d1 = root;
                    ContainerBox target;
                    // A LinkedElement root sends the node to its parent's container, and a
                    // LinkedElement sibling right after it under the same parent moves there
                    // first.
                    if (d1 instanceof LinkedElement) {
                        Context2 linked = (LinkedElement) d1;
                        Context2 parent = linked.getParent();
                        target = parent.getContainer();
                        Context2 following = (LinkedElement) linked.next;
                        if (following != null && following.getParent() == parent) ((LinkedElement) linked.next).moveTo(target);
                    } else if (st != 4 && st != 6 && (st != 8 || anchor.getType() != 32
                            || 21779 == ((ChildList) anchor).getLastInline().getTag())) {
                        // States other than 4 and 6 target the root's next sibling, except state 8
                        // with a type-32 anchor whose last inline lacks tag 21779, which like 4
                        // and 6 targets the root's continuation.
                        target = (ContainerBox) root.next;
                    } else {
                        target = ((LayoutBox) root).getContinuation(false);
                    }
                    next.moveTo(target);
                    finished = true;
                }
            }
            // Each pass commits the root's changes and flushes layout work before the loop
            // repeats.
            AbstractNode.commit(root);
            LayoutUtils.flush();
        }
        return false;
    }
}
