/*
 * Content node of type 29 that wraps an SdtElement. getContent binds the element to this node's
 * document root on each read, and copyNode copies the element along with its dropdownIndex.
 * findSingleResult searches the range from this node to an anchor with a ResultFinder for code 30,
 * starting at that index, and returns a result only when exactly one is found.
 */
package document.model;

import java.util.ArrayList;
import java.util.Iterator;

public final class SequenceNode extends ContentItem implements Iterable
{
    public SequenceNode(Document2 owner, SdtElement content)
    {
        super(owner);

        this.content = content;
    }

    public final SdtElement getContent()
    {
        if (content != null)
            content.setDocumentRoot(this.getDocumentRoot());
        return content;
    }

    public SdtElement content;

    public final SingleResult findSingleResult()
    {
        // A detached node has no range to search.
        if (getParentNode() == null)
            return null;

        final ContentItem anchor;
        // A node whose parent has its own parent uses the document root's anchor; otherwise it
        // uses the parent's anchor.
        if (getParentNode().getParentNode() != null)
            anchor = getDocumentRoot().anchor;
        else
            anchor = getParentNode().anchor;

        final FieldRange fi = new FieldRange(this, false, anchor, true, null);
        final int elIndex = getContent().dropdownIndex;

        final ResultFinder scout = new ResultFinder(fi, new int[] { 30 });
        scout.startIndex = elIndex;

        final ArrayList<SingleResult> list = scout.collectResults();
        // Zero results and several results both yield null.
        if (list.size() == 1)
            return list.get(0);

        return null;
    }

    @Override public final int getNodeType() { return 29; }

    @Override public final boolean acceptVisitor(DocumentVisitor visitor)
    {
        visitor.visitSettings(this);

        return checkVisitorAction(0);
    }

    @Override public final Iterator iterator() { SequenceIterator it = new SequenceIterator(0); it.sequence = this; it.documentRoot = getDocumentRoot(); it.next = null; return it; }

    /**
     * dropdownIndex is carried over explicitly after the element is copied.
     */
    @Override public final ContentItem copyNode(boolean forDocument, CloneOptions options) { SequenceNode copy = (SequenceNode) super.copyNode(forDocument, options); copy.content = (SdtElement) getContent().copyNode(forDocument, options); copy.getContent().dropdownIndex = getContent().dropdownIndex; return copy; }
}
