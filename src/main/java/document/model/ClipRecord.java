/*
 * Presents a list label as an updatable field result that has no page number. getText and toNodes
 * rebuild the label from the node's list id and level on every call, so it always reflects the
 * current list definition.
 */
package document.model;

public final class ClipRecord implements ResultItem {
    public ShapeNode2 node;
    public int pageCount;
    public ContainerNode container;
    public int level;
    public ContentItem start;
    public ContentItem end;

    @Override
    public final boolean hasPageNumber() {
        return false;
    }

    @Override
    public final ShapeNode2 getNode() {
        return this.node;
    }

    public final String renderAsText() {
        final ShapeNode2 node = this.node;
        // List id and level come from node properties 1120 and 1110. The id is then resolved
        // through the document root's list collection.
        final int listId = (Integer) node.getProperty(1120, 0);
        final int level = (Integer) node.getProperty(1110, 0);
        final ListDefinition list = node.getDocumentRoot().lists.getById(listId);
        final ListLabelBuilder builder = new ListLabelBuilder(list);
        builder.build(list, level, true);
        return LayoutUtils.renderText(builder, 0, null, null);
    }

    @Override
    public final boolean isFieldResult() {
        return true;
    }

    @Override
    public final int getPageNumber() {
        // Both page methods throw, so callers must check hasPageNumber first; it returns false
        // here.
        throw new IllegalStateException();
    }

    @Override
    public final int resolvePage(final String s) {
        throw new IllegalStateException();
    }

    @Override
    public final boolean isUpdatable() {
        return true;
    }

    @Override
    public final String getText() {
        return this.renderAsText();
    }

    @Override
    public final Box insertBookmark(String name) {
        ShapeNode2 node;
        // Appends a named start element and then a matching end marker with the same name as the
        // node's last children. It returns the empty box.
        NamedElement start = new NamedElement((node = this.node).getOwnerDocument(), name, 0);
        NodeMarker2 end = new NodeMarker2(node.getOwnerDocument(), name);
        node.appendChild(start);
        node.appendChild(end);
        return Box.EMPTY;
    }

    @Override
    public final Box toNodes() {
        final TextSpan textSpan;
        // Both ends of the returned box are the same single span, which holds the freshly rendered
        // label.
        final TextSpan span = textSpan = new TextSpan(this.node.getOwnerDocument(), this.renderAsText());
        return new Box(span, textSpan);
    }

    @Override
    public final int getPageCount() {
        return this.pageCount;
    }
}
