/*
 * Keeps the children held by flowNode in step with the Block chain that starts at rootNode, one
 * child per block, then writes packed width and height pairs onto them. Child access and first or
 * last child notices are forwarded to flowNode.
 */
package document.model;

import app.io.FloatMath;
import app.io.PackedLong;

public final class ColumnAdjuster extends Kind {
    /**
     * Must be set before applyWidths, which resolves it unconditionally.
     */
    public Block rootNode;

    public ColumnAdjuster(DocumentLayout layout) {
        super(layout);
    }

    @Override
    public final ContainerBox createLayout(Context2 context) {
        // Any request for a layout from this kind fails with IllegalStateException.
        throw new IllegalStateException();
    }

    @Override
    public final void onFirstChildChanged(Context2 child) {
        this.flowNode.onFirstChildChanged(child);
    }

    @Override
    public final void onLastChildChanged(Context2 child) {
        this.flowNode.onLastChildChanged(child);
    }

    @Override
    public final Context2 getFirstChild() {
        return this.flowNode == null ? null : this.flowNode.getFirstChild();
    }

    @Override
    public final Context2 getLastChild() {
        return this.flowNode == null ? null : this.flowNode.getLastChild();
    }

    @Override
    public final int getLayoutType() {
        return 5;
    }

    @Override
    public final boolean isBreakable() {
        return false;
    }

    /**
     * Existing children are kept in place and reused; only missing ones are added.
     */
    public final void applyWidths(long[] sizes) {
        Context2 current = (RowContext) this.getFirstChild();
        Block block = this.rootNode;
        int index = 0;
        // An empty list is seeded from the root block so the walk below has a first child.
        if (current == null) {
            this.flowNode.insertNode((Context2) null, (Context2) null, block.resolve(true), false);
            current = (RowContext) this.getFirstChild();
        }

        block.resolve(true);
        while (true) {
            Block next = block.next;
            // A child is appended only when the list runs out before the chain does.
            if (next != null && current.next == null) {
                this.flowNode.insertNode(current, (Context2) null, next.resolve(true), false);
            } else if (next == null) {
                // At the end of the chain, children past the current one are removed, so the child
                // count matches the block count.
                while (true) {
                    Context2 extra = current.next;
                    if (extra == null) {
                        break;
                    }

                    this.flowNode.removeChild(extra);
                }

                Context2 child = this.flowNode.getFirstChild();
                // each entry packs two floats, one in the low and one in the high 32 bits
                for (; index < sizes.length && child != null; index++, child = child.next) {
                    int width = FloatMath.roundToInt(Float.intBitsToFloat((int) sizes[index]));
                    int height = FloatMath.roundToInt(PackedLong.highFloat(sizes[index]));
                    // Sizes pair with children by position and stop at whichever runs out first;
                    // only a changed size sets state 5 and invalidates.
                    if (width != child.getWidth() || height != child.getHeight()) {
                        child.setWidth(width);
                        child.setHeight(height);
                        child.setState(5);
                        this.invalidate();
                    }
                }

                this.refresh(null);
                return;
            }

            // Block and child advance together to keep the one-to-one pairing.
            block.next.resolve(true);
            block = block.next;
            current = (RowContext) current.next;
        }
    }
}
