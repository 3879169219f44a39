/*
 * Walker step that does nothing while it has items, and otherwise builds a formula field, inserts
 * it into a layout graph and may schedule a merge. Mode 0 treats target as an anchor LayoutNode,
 * inserts next to it in its document's root pass, copies the anchor's properties, spreads marked
 * flags forward and moves target to the new node. Other modes treat target as the GraphPass itself
 * and insert without an anchor.
 */
package document.model;

public final class ScopedStep extends AbstractWalker {

    public InsertTarget target;
    public final int mode;

    public ScopedStep(int mode, int[] a) {
        super(a);
        this.mode = mode;
    }

    @Override
    public final void processChildren() {
        switch (mode) {
            case 0 -> {
                if (this.items.size() <= 0) {

                    GraphPass c = LayoutNode.findRoot(((LayoutNode) this.target).document);
                    LayoutNode anchor = (LayoutNode) this.target;
                    FormulaField ctx = buildField();

                    // Probing is raised before insertNode and lowered only after the marked walk,
                    // so both run while it is true.
                    c.probing = true;
                    LayoutNode d = LayoutNode.insertNode(ctx, true, anchor.document, anchor, true);
                    if (d != null) {
                        d.properties = anchor.properties;
                        d.inserted = true;
                        // a marked node marks every node that follows it
                        LayoutNode prev = d;
                        LayoutNode after;
                        // Because prev advances together with next, one marked node marks every
                        // later node; for example, a marked second node marks the third and all
                        // that follow.
                        for (LayoutNode next = d.next(); next != null; next = after) {
                            if (prev.marked) {
                                next.marked = true;
                            }
                            after = next.next();
                            prev = next;
                        }
                    }
                    c.probing = false;

                    if (d != null && d.canMerge()) {
                        // The merge gets parallel set exactly when the pass is not lenient, and it
                        // is scheduled with argument 3.
                        boolean parallelMerge = !c.lenient;
                        c.schedule(new MergeCommand(c.context, parallelMerge), 3);
                    }
                    // Target moves only when the insert succeeds, so a failed insert leaves the
                    // anchor as target for a later call.
                    if (d != null) {
                        this.target = d;
                    }
                    return;
                }
            }
            default -> {
                if (this.items.size() <= 0) {
                    FormulaField ctx = buildField();

                    GraphPass c = (GraphPass) this.target;
                    c.probing = true;
                    LayoutNode d = LayoutNode.insertNode(ctx, false, c, null, true);
                    if (d != null) {
                        d.inserted = true;
                    }
                    c.probing = false;

                    if (d != null && d.canMerge()) {
                        boolean parallelMerge = !c.lenient;
                        c.schedule(new MergeCommand(c.context, parallelMerge), 3);
                    }
                }
                return;
            }
        }
    }
}
