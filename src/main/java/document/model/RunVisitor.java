/*
 * Visitor with two modes. Mode 0 rebuilds the runs under each visited tree element with
 * processRun, and recurses into children only for nested elements. Any other mode unwraps each
 * visited node by moving its children into its parent and then removing it.
 */
package document.model;

public final class RunVisitor extends VisitorBase {
    public final int mode;

    public RunVisitor(int mode, int[] is) {
        super(is);
        this.mode = mode;
    }

    @Override
    public final void visit(ContentItem item) {
        switch (mode)
        {
            case 0:
                processRun((TreeElement) item);
                break;

            default:
                // move all children up to the parent, then drop the emptied node
                ParentNode node = (ParentNode) item;
                // The loop reads firstChild again on each pass, so it ends only once insertChild
                // has taken every child out of node.
                for (; node.firstChild != null; node.getParentNode().insertChild(node.firstChild, node, false));
                node.removeFromParent();
                break;
        }
    }

    @Override
    public void visitChild(ContentItem parent, ContentItem child) {
        switch (mode)
        {
            case 0:
                if (((TreeElement) parent).isNested())
                    super.visitChild(parent, child);
                break;

            default:
                super.visitChild(parent, child);
                break;
        }
    }

    /**
     * If the element's rules match a TextSpan of the document root, its children are replaced by
     * the items that Level collects at code 21. Otherwise the method recurses into each code-35
     * child element that a Level iteration finds.
     */
    public static void processRun(TreeElement element) {
        TextSpan span = new TextSpan(element.getDocumentRoot());

        if (element.rules.matches(span))
        {
            ContentItem[] items = new Level(element, 21, true).collect().toArray(new ContentItem[0]);
            // The collected items are copied to an array first, so that removing the children does
            // not change what is appended back.
            element.removeAllChildren();

            for (ContentItem item : items)
                element.appendChild(item);
        }
        else
        {
            Level level = new Level(element, 35, false);
            for (NodeIterator it = new NodeIterator(level); it.hasNext(); )
                processRun((TreeElement) it.next());
        }
    }
}
