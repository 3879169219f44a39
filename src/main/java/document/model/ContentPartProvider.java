package document.model;

/**
 * Container that provides the box row of its flow node as its part.
 */
public final class ContentPartProvider extends Container
{
    /**
     * Return the box row stored in the end-marker slot, creating it if needed.
     */
    @Override
    public final ContainerBox getPart(Context2 parent)
    {
        int partType = parent.getPartType();
        // Only part types 8 and 32 are accepted. Any other type throws before the part is begun.
        if (partType != 8 && partType != 32)
            throw new IllegalStateException("Unexpected part type.");
        parent.beginPart();
        FlowNode node = (FlowNode) this.node;
        // The row is created lazily on the first call. Later calls return the same end marker.
        if (node.endMarker == null)
            node.insertNode(null, null, new BoxRow(), false);
        return (BoxRow) node.endMarker;
    }
}
