/*
 * Bare holder of a document, parent tree, current node, depth and visited flag, with no behaviour.
 */
package document.model;

public final class TreeCursor {

    public Document container;

    public int depth;

    public ParentNode tree;

    public ContentItem node;

    public boolean visited;
}
