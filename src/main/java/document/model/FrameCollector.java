/*
 * Walks a layout tree as a visitor in one of two roles, chosen by mode. In mode 0, used through
 * splitLayout, every jump, declaration, return, load and invoke statement reached is appended to
 * the matches list. In that mode each marker whose flags share a bit with mask goes into the scope
 * list, and visitFrame returns false for it. In any other mode the same fields hold other types:
 * scope is the root LayoutRecord where every upward search ends, matches is the current
 * ScrollState and mask is a threshold. visitFrame then shifts scrolled frames, widens frame bounds
 * through ancestor transforms and wraps clipped marker children in a group, so callers must set
 * all three fields to the types their mode casts them to before the walk.
 */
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

    /**
     * Chooses the role: 0 collects for splitLayout, and any other value runs the frame and clip
     * updates in visitFrame.
     */
    public final int mode;
    /**
     * In mode 0 an ArrayList of matched markers; in other modes the LayoutRecord at which
     * findOwnerUp, findOwnerWithTransform and the bounds mapping in visitFrame stop climbing.
     */
    public Cloneable scope;
    /**
     * In mode 0 an ArrayList of the collected statements; in other modes the ScrollState compared
     * with each block's own scroll state.
     */
    public Cloneable matches;
    /**
     * In mode 0 a bit mask tested against marker flags; in other modes a threshold where 15 or
     * more admits every qualifying transformed frame and 12 to 14 admits only local frames that
     * scale, rotate or skew.
     */
    public int mask;


    public FrameCollector(int mode) {
        super(11);
        this.mode = mode;
    }

    /**
     * Each collect method appends the statement in mode 0 and does nothing otherwise, so matches
     * must already be an ArrayList before a mode 0 walk.
     */
    @Override
    public void collectJump(Jump statement) {
        switch (mode) {
            case 0 -> ListUtil.add((ArrayList) this.matches, statement);
            default -> {
            }
        }
    }

    @Override
    public void collectDeclaration(Declaration statement) {
        switch (mode) {
            case 0 -> {
                ListUtil.add((ArrayList) this.matches, statement);
            }
            default -> {
            }
        }
    }

    @Override
    public void collectReturn(Return statement) {
        switch (mode) {
            case 0 -> ListUtil.add((ArrayList) this.matches, statement);
            default -> {
            }
        }
    }

    @Override
    public void collectLoad(Load statement) {
        switch (mode) {
            case 0 -> {
                ListUtil.add((ArrayList) this.matches, statement);
            }
            default -> {
            }
        }
    }

    @Override
    public void collectInvoke(Invoke statement) {
        switch (mode) {
            case 0 -> ListUtil.add((ArrayList) this.matches, statement);
            default -> {
            }
        }
    }

    @Override
    public final boolean visitFrame(Marker marker) {
        if (this.mode == 0) {
            // Example: mask 4 with flags 6 gives 4, so the marker is taken; flags 1 gives 0, and
            // the walk goes on into that marker.
            if ((marker.flags & this.mask) == 0) {
                return true;
            } else {
                ListUtil.add((ArrayList) this.scope, marker);
                // stop
                return false;
            }
        } else {
            // Only the two family values tested below get any work; markers with other flags reach
            // the final return true.
            int familyId = marker.flags;
            if (familyId == 33554432) {
                // First step: a candidate in a non-plain, non-local frame mode whose block scrolls
                // under a different ScrollState is shifted by that scroll offset.
                Cloneable payload = marker.payload;
                Candidate candidate = (Candidate) (Candidate.class.isInstance(payload) ? payload : null);
                if (candidate != null) {
                    FrameMode frameMode = candidate.getMode();
                    if (!(frameMode instanceof PlainFrameMode) && !candidate.getMode().isLocal()) {
                        ViewElement view = candidate.owner.getView();
                        Block block = (Block) (Block.class.isInstance(view) ? view : null);
                        ScrollState own = block.getScrollState();
                        ScrollState scroll = (ScrollState) this.matches;
                        long offset = 0L;
                        // A block whose scroll state is the one being walked gets no offset, so
                        // offset stays 0 and the translate below is skipped.
                        if (scroll != own) {
                            KTYP_ROOT rootKind = block.getRootKind();
                            if (rootKind instanceof LoopKind) {
                                // the outermost ancestor found walking up the contexts
                                LayoutBox outerRow = null;
                                // Starts the climb at the block itself, so the first ancestor
                                // lookup is made from the block.
                                Context2 context = block;
                                // Keeps climbing so outerRow ends as the outermost ancestor found, not
                                // the nearest one.
                                do {
                                    context = context.findAncestor(8);
                                    if (context != null) {
                                        outerRow = (TableRow) context;
                                        context = context.getParentContext();
                                    }
                                } while (context != null);
                                // The offset is applied only when an outer row was found and its
                                // model reports scrolling.
                                if (outerRow != null && ((Section) (BoxModel) outerRow.model).hasScroll()) {
                                    int overflowX = block.getStyle().getBox().overflowX;
                                    int overflowY = block.getStyle().getBox().overflowY;
                                    // An axis takes the scroll offset when the block itself
                                    // scrolls or its overflow value on that axis is 2 or 3;
                                    // otherwise that axis contributes 0.
                                    boolean scrollX = block.isScrolling() || overflowX == 3 || overflowX == 2;
                                    boolean scrollY = block.isScrolling() || overflowY == 3 || overflowY == 2;
                                    // Packs x from the whole scroll offset and y from its upper 32
                                    // bits, each divided by 1000; for example, an offset of 5000
                                    // with zero upper bits and both axes scrolling gives x 5.0 and
                                    // y 0.
                                    offset = ArrayUtils.pack(
                                            (scrollX ? scroll.getScrollOffset() : 0) / 1000.0f,
                                            (scrollY ? (scroll.getScrollOffset() >> 32) : 0) / 1000.0f);
                                }
                            }
                        }
                        // The translate reads x back as the float stored in the low 32 bits of the
                        // packed value.
                        if (!ArrayUtils.isZero(offset)) {
                            Context2 node = candidate.node;
                            ((ScopeProvider) (ScopeProvider.class.isInstance(node) ? node : null))
                                    .transform()
                                    .translate(Float.intBitsToFloat((int) offset), ArrayUtils.getY(offset), 1);
                        }
                    }
                }

                // Second step, run for every marker of this family: grows the frame state's bounds
                // by the transformed bounds of the nearest owning frame.
                Cloneable state = marker.payload;
                FrameState frameState = (FrameState) (FrameState.class.isInstance(state) ? state : null);
                // Only a FrameState that is also a Candidate carries a mode, so other frame states
                // skip straight to the bounds push below.
                Candidate stateCandidate = (Candidate) (Candidate.class.isInstance(frameState) ? frameState : null);
                if (stateCandidate != null) {
                    FrameMode kind = stateCandidate.getMode();
                    if (!(kind instanceof PlainFrameMode) && kind.getKind() != 3 && kind.isActive()) {
                        // Example: mask 13 admits a local rotated frame but not a non-local one,
                        // which needs a mask of 15 or more.
                        if (this.mask >= 15 || (
                                this.mask >= 12
                                        && kind.isLocal()
                                        && (kind.isScaled() || kind.isRotated() || kind.isSkewed()))) {
                            // A local mode asks findOwnerWithTransform to map the owner's bounds
                            // through each transforming record on the way down, so those bounds
                            // are used as returned.
                            boolean onlyX = ((Candidate) (Candidate.class.isInstance(frameState) ? frameState : null)).getMode().isLocal();
                            FrameState owner = findOwnerWithTransform(frameState.node, onlyX);
                            if (owner != null) {
                                Bounds2 bounds;
                                if (onlyX) {
                                    bounds = owner.bounds;
                                } else {
                                    // A non-local mode instead maps the owner's bounds through
                                    // every transform from just below scope down to the owner
                                    // node, and then through this node's own transform mapper.
                                    Child node = frameState.node;
                                    BoundsMapper mapper = ((ScopeProvider) (ScopeProvider.class.isInstance(node) ? node : null))
                                            .transform()
                                            .toMapper();
                                    bounds = mapper.map(accumulateTransform(owner.bounds, owner.node, (LayoutRecord) this.scope));
                                }
                                // The first bounds found replace whatever was stored, and later
                                // ones are unioned in, so a fresh state must start with hasBounds
                                // false.
                                frameState.bounds = frameState.hasBounds ? Bounds2.union(bounds, frameState.bounds) : bounds;
                                frameState.hasBounds = true;
                            }
                        }
                    }
                }

                // Pushes the stored bounds to the node whenever any exist, including bounds from
                // an earlier visit when this visit added none.
                if (frameState != null && frameState.hasBounds) {
                    Child node = frameState.node;
                    ((BoundsTarget) (BoundsTarget.class.isInstance(node) ? node : null)).setBounds(Guard.from(frameState.bounds));
                }

                return true;
            } else if (familyId == 67108864) {
                // Second family: finds the nearest frame owner above the marker, stopping at
                // scope, and regroups the children only when that owner has a clip.
                FrameOwner outOwner = this.findOwnerUp(marker);
                if (outOwner != null && outOwner.clip != null) {
                    // moves the children into a new group carrying the owner's clip
                    Path2 group = new Path2();
                    group.clip = outOwner.clip;
                    for (int i = 0; i < marker.children.size(); i++) {
                        group.add(marker.getChild(i));
                    }
                    // After the children are copied into the group, the marker is cleared and
                    // given the clipped group as a child, with the group's parent set back to the
                    // marker.
                    marker.clear();
                    group.parent = marker;
                    ListUtil.add(marker.children, group);
                }
            }
        }
        return true;
    }

    /**
     * Looks only at the direct parent, which must be a marker with the first family value; the
     * result is null when the parent is another kind, has other flags, or its payload is not a
     * FrameOwner.
     */
    public static FrameOwner findFrameOwner(LayoutRecord record) {
        LayoutRecord parent = record.parent;
        Marker marker = (Marker) (Marker.class.isInstance(parent) ? parent : null);
        if (marker == null || marker.flags != 33554432) {
            return null;
        }
        Cloneable payload = marker.payload;
        return (FrameOwner) (FrameOwner.class.isInstance(payload) ? payload : null);
    }

    public FrameOwner findOwnerUp(LayoutRecord record) {
        // Reaching scope ends the search with null, so only owners strictly below scope are found.
        if (record == (LayoutRecord) this.scope) {

            return null;
        } else {
            FrameOwner owner = findFrameOwner(record);

            // Climbs one parent per recursive call until an owner or scope is reached.
            if (owner == null) {
                return findOwnerUp(record.parent);
            }
            return owner;
        }
    }


    /**
     * Splits layout into a copy without the masked markers and their collected statements, and layout
     * itself. When nothing matches, the second element is null.
     */
    public static Path2[] splitLayout(int mask, Path2 layout) {
        // A fresh mode 0 collector is created for each call, so its lists start empty.
        FrameCollector collector = new FrameCollector(0);
        collector.matches = new ArrayList<>();
        collector.scope = new ArrayList();
        collector.mask = mask;

        // Example: with mask 4 and markers flagged 4 and 1, only the first marker lands in scope,
        // while every statement reached lands in matches.
        layout.accept(collector);
        if (((ArrayList) collector.scope).size() == 0) {
            return new Path2[]{layout, null};
        }

        // detach the collected nodes, copy what is left, then put them back
        LayoutRecord[] oldParents = new LayoutRecord[((ArrayList) collector.scope).size()];
        for (int i = 0; i < ((ArrayList) collector.scope).size(); i++) {
            Object child = ((ArrayList) collector.scope).get(i);
            oldParents[i] = ((Child) child).parent;
            // Removing the markers first keeps them and their subtrees out of the copy.
            oldParents[i].removeAt(oldParents[i].children.indexOf(child));
        }
        Path2 copy = (Path2) layout.copy();
        for (Object child : ((ArrayList) collector.matches)) {

            // Collected statements are removed from layout so that only the copy holds them.
            if (((Child) child) != null && ((Child) child).parent != null) {
                // A statement no longer listed under its parent gives index -1 and is left alone.
                int pos = ((Child) child).parent.children.indexOf(child);
                if (pos >= 0) {
                    ((Child) child).parent.removeAt(pos);
                }
            }
        }
        for (int i = 0; i < ((ArrayList) collector.scope).size(); i++) {
            // Markers are re-added with add, not inserted at the index they were removed from.
            oldParents[i].add((Child) ((ArrayList) collector.scope).get(i));
        }
        return new Path2[]{copy, layout};
    }

    /**
     * When mapBounds is set, each transforming node passed on the way back down maps a copy of the owner's
     * bounds, so the owner itself is left unchanged.
     */
    public FrameOwner findOwnerWithTransform(LayoutRecord record, boolean mapBounds) {
        // Returns null once the climb reaches scope or a record with no parent; otherwise it
        // returns the nearest owner found by findFrameOwner at this record or above.
        LayoutRecord scope = (LayoutRecord) this.scope;
        if (record != scope && record.parent != null) {
            FrameOwner owner = findFrameOwner(record);

            if (owner == null) {
                // Recurses first, so the mapping below runs as the recursion unwinds, starting
                // with the outermost transforming record.
                owner = findOwnerWithTransform(record.parent, mapBounds);
                if (mapBounds && owner != null && record instanceof ScopeProvider) {

                    ScopeProvider provider = (ScopeProvider) record;
                    // Each deeper transforming record maps the copy returned from above again, so
                    // the transforms compose from the outer records inward.
                    FrameState copy = owner.copy();
                    copy.bounds = provider.transform().toMapper().map(copy.bounds);
                    copy.hasBounds = true;
                    // If the copy is not a FrameOwner, the instance check yields null, which the
                    // caller treats as no owner.
                    return (FrameOwner) (FrameOwner.class.isInstance(copy) ? copy : null);
                }
            }
            // An owner found directly at this record is returned unmapped, even when mapBounds is
            // set.
            return owner;
        } else {
            return null;
        }
    }

    /**
     * Applies transforms from the outermost ancestor below parent inward to record itself, which must lie
     * under parent.
     */
    public static Bounds2 accumulateTransform(Bounds2 bounds, LayoutRecord record, LayoutRecord parent) {
        // Reaching parent returns the bounds unchanged, so parent's own transform is never
        // applied.
        if (record == parent) {
            return bounds;
        } else {
            // Example: with record C under B under parent A, and both B and C ScopeProviders, the
            // bounds are mapped by B's transform first and then by C's.
            bounds = accumulateTransform(bounds, record.parent, parent);

            // Records that are not ScopeProviders pass the bounds through unchanged.
            ScopeProvider provider = (ScopeProvider) (ScopeProvider.class.isInstance(record) ? record : null);
            if (provider != null) {
                bounds = provider.transform().map(bounds);
                return bounds;
            }
            return bounds;
        }
    }
}
