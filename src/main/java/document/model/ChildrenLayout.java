/*
 * Runs a multi-pass layout of child Scale objects that all write into the shared output list of a
 * LayoutRoot. Subclasses supply the layout, split, measure and size steps, and layout() fixes
 * their order, runs prepare and finish passes over the children, flushes pending changes into the
 * output and decides completeness. Entries that children add during a pass are rolled back by
 * truncating the output to a remembered size, so only committed pending items and the subclass's
 * own layout remain.
 */
package document.model;

import app.io.PackedLong;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class ChildrenLayout extends Scale
{
    public long extent;
    public final ArrayList children;
    
    public ChildrenLayout(final LayoutRoot root) {
        super(root);
        this.extent = 0L;
        this.children = new ArrayList();
    }
    
    @Override
    public final void layout() {
        this.pending.reset();
        this.extent = PackedLong.pack(this.widthSpec.value, this.heightSpec.value);
        final LayoutRoot root = this.root;
        this.split = false;
        // If either component of the packed extent is zero or negative, or the layout is not
        // applicable, the size becomes 0 and no pass runs; complete is left as it was.
        if (Float.intBitsToFloat((int)this.extent) <= 0.0f || PackedLong.getY(this.extent) <= 0.0f || !this.isApplicable()) {
            this.measuredSize = 0L;
            return;
        }
        this.onLayoutStart();
        // This is the output size before any pass; a relayout truncates back to it, so the first
        // attempt's entries are gone before doSplit runs.
        final int size = ((ArrayList)root.output.entries).size();
        this.prepareChildren();
        this.commitPending();
        this.doLayout();
        if (this.isEmpty()) {
            this.measuredSize = 0L;
            return;
        }
        if (this.needsRelayout()) {
            root.output.truncate(size);
            this.split = true;
            this.doSplit();
            this.prepareChildren();
            this.commitPending();
            this.doLayout();
        }
        this.doMeasure();
        this.finishChildren();
        // Finishing can queue more pending items; if committing adds any, layout, measure and
        // finish run once more so they see them.
        if (this.commitPending()) {
            this.doLayout();
            this.doMeasure();
            this.finishChildren();
        }
        this.measuredSize = this.computeSize();
        // The loop exits with allComplete false at the first incomplete child; an empty child list
        // counts as complete.
        boolean allComplete = false;
        final Iterator<Scale> iterator = this.children.iterator();
        do {
            if (!iterator.hasNext()) {
                allComplete = true;
                break;
            }
        } while (iterator.next().complete);
        this.complete = allComplete;
        this.onLayoutDone();
    }
    
    public void onLayoutDone() {
    }
    
    public void onLayoutStart() {
    }
    
    public boolean isApplicable() {
        return true;
    }
    
    public abstract boolean needsRelayout();
    
    public abstract boolean isEmpty();
    
    public abstract void doSplit();
    
    /**
     * Children prepare against a reset and refreshed pending set, and whatever they append to the
     * root output is cut off again by truncating to the size taken at entry; finishChildren
     * follows the same pattern with finish.
     */
    public final void prepareChildren() {
        final LayoutRoot root = this.root;
        final int size = ((ArrayList)root.output.entries).size();
        this.pending.reset();
        this.pending.refresh();
        final Iterator<Scale> iterator = this.children.iterator();
        while (iterator.hasNext()) {
            iterator.next().prepare();
        }
        root.output.truncate(size);
    }
    
    public abstract void doLayout();
    
    public final void finishChildren() {
        final LayoutRoot root = this.root;
        final int size = ((ArrayList)root.output.entries).size();
        this.pending.reset();
        this.pending.refresh();
        final Iterator<Scale> iterator = this.children.iterator();
        while (iterator.hasNext()) {
            iterator.next().finish();
        }
        root.output.truncate(size);
    }
    
    public abstract void doMeasure();
    
    public abstract long computeSize();
    
    /**
     * Flushes the false list and then the true list of pending items into the owner's output,
     * re-running prepareChildren after each list that is not empty; returns true if either list
     * had items.
     */
    public final boolean commitPending() {
        final PendingChanges pending = this.pending;
        boolean b = false;
        if (pending.getItems(false).size() > 0) {
            b = true;
        }
        if (b) {
            ((LayoutRoot)pending.owner).output.addAll(pending.getItems(false));
            this.prepareChildren();
            b = true;
        }
        if (pending.getItems(true).size() > 0) {
            ((LayoutRoot)pending.owner).output.addAll(pending.getItems(true));
            this.prepareChildren();
            return true;
        }
        return b;
    }
    
    @Override
    public final void visitChildren(final LayoutVisitor visitor) {
        super.visitChildren(visitor);
        final Iterator<Scale> iterator = this.children.iterator();
        while (iterator.hasNext()) {
            iterator.next().visitChildren(visitor);
        }
    }
}
