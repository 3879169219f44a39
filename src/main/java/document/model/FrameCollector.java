package document.model;

import java.util.ArrayList;
import app.io.ArrayUtils;
import app.io.Bounds2;
import app.io.BoundsMapper;
import app.io.BoundsTarget;
import app.io.Child;
import app.io.Declaration;
import app.io.Guard;
import app.io.Invoke;
import app.io.Jump;
import app.io.LayoutRecord;
import app.io.ListUtil;
import app.io.Load;
import app.io.Marker;
import app.io.MathUtil;
import app.io.Path2;
import app.io.Return;
import app.io.ScopeProvider;

/**
 * In mode 0 this visitor collects the markers whose flags match {@link #mask};
 * in the other modes it updates frame bounds and clip groups.
 */
public final class FrameCollector extends MathUtil {

    public final int mode;
    public Cloneable scope;
    public Cloneable matches;
    public int mask;


    /**
     * Mode 0 collects markers; any other mode adjusts bounds and clips.
     */
    public FrameCollector(int mode) {
        super(11);
        this.mode = mode;
    }

    @Override
    public void collectJump(Jump s) {
        switch (mode) {
            // Only mode 0 records statements; other modes ignore them.
            case 0 -> ListUtil.add((ArrayList) this.matches, s);
            default -> {
            }
        }
    }

    @Override
    public void collectDeclaration(Declaration s) {
        switch (mode) {
            case 0 -> {
                ListUtil.add((ArrayList) this.matches, s);
            }
            default -> {
            }
        }
    }

    @Override
    public void collectReturn(Return e) {
        switch (mode) {
            case 0 -> ListUtil.add((ArrayList) this.matches, e);
            default -> {
            }
        }
    }

    @Override
    public void collectLoad(Load n) {
        switch (mode) {
            case 0 -> {
                ListUtil.add((ArrayList) this.matches, n);
            }
            default -> {
            }
        }
    }

    @Override
    public void collectInvoke(Invoke od) {
        switch (mode) {
            case 0 -> ListUtil.add((ArrayList) this.matches, od);
            default -> {
            }
        }
    }

    @Override
    public final boolean visitFrame(Marker c) {
        if (this.mode == 0) {
            // Markers sharing no flag bit with the mask are descended into; a matching one is
            // recorded and its subtree skipped.
            if ((c.flags & this.mask) == 0) {
                return true;
            } else {
                ListUtil.add((ArrayList) this.scope, c);
                // stop
                return false;
            }
        } else {
            int familyId = c.flags;
            // Frame markers carry a candidate payload whose bounds may need updating.
            if (familyId == 33554432) {
                Cloneable payload = c.payload;
                Candidate Obj = (Candidate) (Candidate.class.isInstance(payload) ? payload : null);
                if (Obj != null) {
                    FrameMode v = Obj.getMode();
                    if (!(v instanceof PlainFrameMode) && !Obj.getMode().isLocal()) {
                        ViewElement view = Obj.owner.getView();
                        Block block = (Block) (Block.class.isInstance(view) ? view : null);
                        ScrollState own = block.getScrollState();
                        ScrollState scroll = (ScrollState) this.matches;
                        long offset = 0L;
                        // A scroll offset applies only when the block's own scroll state differs
                        // from the one passed in matches.
                        if (scroll != own) {
                            KTYP_ROOT h = block.getRootKind();
                            if (h instanceof LoopKind) {
                                // the outermost ancestor found walking up the contexts
                                LayoutBox tr = null;
                                Context2 t = block;
                                // Keeps climbing so tr ends as the outermost ancestor found, not
                                // the nearest one.
                                do {
                                    t = t.findAncestor(8);
                                    if (t != null) {
                                        tr = (TableRow) t;
                                        t = t.getParentContext();
                                    }
                                } while (t != null);
                                if (tr != null && ((Section) (BoxModel) tr.model).hasScroll()) {
                                    int w = block.getStyle().getBox().overflowX;
                                    int hei = block.getStyle().getBox().overflowY;
                                    boolean hx = block.isScrolling() || w == 3 || w == 2;
                                    boolean hy = block.isScrolling() || hei == 3 || hei == 2;
                                    // Each offset half is an int in thousandths; for example 2500
                                    // becomes 2.5. An axis that does not scroll contributes 0.
                                    offset = ArrayUtils.pack(
                                            (hx ? scroll.getScrollOffset() : 0) / 1000.0f,
                                            (hy ? (scroll.getScrollOffset() >> 32) : 0) / 1000.0f);
                                }
                            }
                        }
                        // A zero pair means no scroll adjustment, so the node's transform is left
                        // untouched.
                        if (!ArrayUtils.isZero(offset)) {
                            Context2 node = Obj.node;
                            ((ScopeProvider) (ScopeProvider.class.isInstance(node) ? node : null))
                                    .transform()
                                    .translate(Float.intBitsToFloat((int) offset), ArrayUtils.getY(offset), 1);
                        }
                    }
                }

                Cloneable state = c.payload;
                FrameState nb = (FrameState) (FrameState.class.isInstance(state) ? state : null);
                Candidate DObj = (Candidate) (Candidate.class.isInstance(nb) ? nb : null);
                if (DObj != null) {
                    FrameMode kind = DObj.getMode();
                    if (!(kind instanceof PlainFrameMode) && kind.getKind() != 3 && kind.isActive()) {
                        // Mask 15 or more always merges owner bounds; from 12 upward only local
                        // modes that are scaled, rotated or skewed do.
                        if (this.mask >= 15 || (
                                this.mask >= 12
                                        && kind.isLocal()
                                        && (kind.isScaled() || kind.isRotated() || kind.isSkewed()))) {
                            boolean onlyX = ((Candidate) (Candidate.class.isInstance(nb) ? nb : null)).getMode().isLocal();
                            FrameState v = findOwnerWithTransform(nb.node, onlyX);
                            if (v != null) {
                                Bounds2 q;
                                // Local modes take the owner's bounds as they are; otherwise they
                                // are carried through every transform down to this node.
                                if (onlyX) {
                                    q = v.bounds;
                                } else {
                                    Child node = nb.node;
                                    BoundsMapper mapper = ((ScopeProvider) (ScopeProvider.class.isInstance(node) ? node : null))
                                            .transform()
                                            .toMapper();
                                    q = mapper.map(accumulateTransform(v.bounds, v.node, (LayoutRecord) this.scope));
                                }
                                // The first bounds found replace the value; later ones are unioned
                                // with it.
                                nb.bounds = nb.hasBounds ? Bounds2.union(q, nb.bounds) : q;
                                nb.hasBounds = true;
                            }
                        }
                    }
                }

                if (nb != null && nb.hasBounds) {
                    Child node = nb.node;
                    ((BoundsTarget) (BoundsTarget.class.isInstance(node) ? node : null)).setBounds(Guard.from(nb.bounds));
                }

                return true;
            } else if (familyId == 67108864) {
                FrameOwner outOwner = this.findOwnerUp(c);
                if (outOwner != null && outOwner.clip != null) {
                    // moves the children into a new group carrying the owner's clip
                    Path2 n = new Path2();
                    n.clip = outOwner.clip;
                    for (int x = 0; x < c.children.size(); x++) {
                        n.add(c.getChild(x));
                    }
                    // The children are cleared only after copying them into the group, so none is
                    // lost.
                    c.clear();
                    n.parent = c;
                    ListUtil.add(c.children, n);
                }
            }
        }
        return true;
    }

    /**
     * Returns the payload only when the direct parent is a frame marker; otherwise null.
     */
    public static FrameOwner findFrameOwner(LayoutRecord pm) {
        LayoutRecord parent = pm.parent;
        Marker pc = (Marker) (Marker.class.isInstance(parent) ? parent : null);
        if (pc == null || pc.flags != 33554432) {
            return null;
        }
        Cloneable payload = pc.payload;
        return (FrameOwner) (FrameOwner.class.isInstance(payload) ? payload : null);
    }

    public FrameOwner findOwnerUp(LayoutRecord pm) {
        // Stops at the visitor's scope root, so the search never leaves the subtree.
        if (pm == (LayoutRecord) this.scope) {

            return null;
        } else {
            FrameOwner v = findFrameOwner(pm);

            if (v == null) {
                return findOwnerUp(pm.parent);
            }
            return v;
        }
    }


    /**
     * Splits m into the layout without the masked markers and their collected statements, and m
     * itself. When nothing matches, the second element is null.
     */
    public static Path2[] splitLayout(int adv, Path2 m) {
        FrameCollector cf = new FrameCollector(0);
        cf.matches = new ArrayList<>();
        cf.scope = new ArrayList();
        cf.mask = adv;

        m.accept(cf);
        if (((ArrayList) cf.scope).size() == 0) {
            return new Path2[]{m, null};
        }

        // detach the collected nodes, copy what is left, then put them back
        LayoutRecord[] oldParents = new LayoutRecord[((ArrayList) cf.scope).size()];
        for (int x = 0; x < ((ArrayList) cf.scope).size(); x++) {
            Object o = ((ArrayList) cf.scope).get(x);
            oldParents[x] = ((Child) o).parent;
            // Markers are detached before the copy so it excludes them; their parents are kept so
            // they can be put back.
            oldParents[x].removeAt(oldParents[x].children.indexOf(o));
        }
        Path2 part1 = (Path2) m.copy();
        for (Object o : ((ArrayList) cf.matches)) {

            // Collected statements are removed from m so that only the copy holds them.
            if (((Child) o) != null && ((Child) o).parent != null) {
                int pos = ((Child) o).parent.children.indexOf(o);
                if (pos >= 0) {
                    ((Child) o).parent.removeAt(pos);
                }
            }
        }
        for (int x = 0; x < ((ArrayList) cf.scope).size(); x++) {
            // Reattached by add, so a marker goes to the end of its parent's children rather than
            // its former position.
            oldParents[x].add((Child) ((ArrayList) cf.scope).get(x));
        }
        return new Path2[]{part1, m};
    }

    /**
     * When b is set, each transforming node passed on the way back down maps a copy of the owner's
     * bounds, so the owner itself is left unchanged.
     */
    public FrameOwner findOwnerWithTransform(LayoutRecord pm, boolean b) {
        LayoutRecord scope = (LayoutRecord) this.scope;
        if (pm != scope && pm.parent != null) {
            FrameOwner v = findFrameOwner(pm);

            if (v == null) {
                v = findOwnerWithTransform(pm.parent, b);
                if (b && v != null && pm instanceof ScopeProvider) {

                    ScopeProvider provider = (ScopeProvider) pm;
                    FrameState q = v.copy();
                    q.bounds = provider.transform().toMapper().map(q.bounds);
                    q.hasBounds = true;
                    return (FrameOwner) (FrameOwner.class.isInstance(q) ? q : null);
                }
            }
            return v;
        } else {
            return null;
        }
    }

    /**
     * Applies transforms from the outermost ancestor below parent inward to pm itself; pm must lie
     * under parent.
     */
    public static Bounds2 accumulateTransform(Bounds2 pRec, LayoutRecord pm, LayoutRecord parent) {
        if (pm == parent) {
            return pRec;
        } else {
            pRec = accumulateTransform(pRec, pm.parent, parent);

            ScopeProvider provider = (ScopeProvider) (ScopeProvider.class.isInstance(pm) ? pm : null);
            if (provider != null) {
                pRec = provider.transform().map(pRec);
                return pRec;
            }
            return pRec;
        }
    }
}
