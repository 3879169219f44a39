package document.model;

/**
 * 元素列表
 */
public final class ElementList extends ContainerNode2 implements Indexable {

    public ElementList() {
        // Fixed node kind code passed to the container base.
        super(61441);
    }

    /**
     * Append an entry. Returns 1-based index position.
     */
    @Override
    public final int addEntry(ElementEntry entry) {
        // The index is read before add, so the first entry returns 1.
        int size = children.items.size();
        children.addFrame(entry);
        return size + 1; // 1-based index
    }

    /**
     * Get entry at 1-based index. Returns null if out of range.
     */
    @Override
    public final ElementEntry getEntry(int index) {
        int idx = index - 1; // 0-based
        // Indexes below 1 or past the end return null rather than throwing.
        if (idx >= 0 && idx < children.items.size()) {
            return (ElementEntry) children.getFrame(idx);
        }
        return null;
    }

    @Override
    public final void renderChildren(RenderContext context) {
        // The item count is published before the base renders the children.
        layoutState.itemCount = children.items.size();
        super.renderChildren(context);
    }
}
