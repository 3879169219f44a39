/*
 * A text-flow handler that keeps at most one trailing context per layout box. layoutBlock detaches
 * that context and clears the link, and locateFragment creates a new one on demand. The handler
 * reports itself as not splittable, with flow kind 3.
 */
package document.model;

public final class ObjectHandler extends AbstractTextFlow {
    @Override
    public final void layoutBlock(LayoutBox box) {
        Context2 particleTextLayout = box.trailingLink;
        if (particleTextLayout != null) particleTextLayout.owner = null;
        box.trailingLink = null;
    }

    @Override
    public final PositionedShape locateFragment(LayoutBox box, boolean forceLayout) {
        Context2 trailer = box.trailingLink;
        // A new trailing context is made only when none exists and the caller forces layout;
        // otherwise the current link, which may be null, is returned.
        if (trailer == null && forceLayout) {
            TrailingContext container = new TrailingContext();
            if (trailer != null)
                trailer.owner = null;
            container.attach(box);
            box.trailingLink = container;
            PositionedShape[] neighbors = findNeighbours(box);
            // The new context is linked between the box's two neighbours, so the fragment order
            // stays the same.
            linkFragment(neighbors[0], neighbors[1], box.trailingLink, false);
        }
        return box.trailingLink;
    }

    public ObjectHandler(LayoutSettings layoutParts) {
        super(layoutParts);
    }

    @Override
    public final boolean isSplittable() {
        return false;
    }

    @Override
    public final int getFlowKind() {
        return 3;
    }
}
