/*
 * Element of node type 22. findFieldResult scans forward from it with Matcher2 to find its own
 * type-25 item, skipping items that belong to nested type-22 nodes.
 */
package document.model;

public final class RunNode extends Element3
{
    public byte[] data;

    public RunNode(Document2 doc, PropertyCollection props, int pos)
    {
        super(doc, '\u0013', props, pos);
    }

    @Override
    public final boolean matchesFilter(DocumentVisitor source)
    {
        return ContentItem.checkVisitorAction(source.visitRun(this));
    }

    @Override
    public final int getNodeType() { return 22; }

    public final FormTextField findFieldResult()
    {
        Matcher2 matcher = Matcher2.of(this);
        int depth = 0;
        // depth counts nested type-22 nodes, and a type 24 above depth 0 closes one. At depth 0
        // the first type 25 is returned, while a type 24 or 23 ends with null; for example, types
        // 22, 25, 24, 25 return the last item.
        while (matcher.next(null, true, true, true, false, false, null))
        {
            ContentItem current = matcher.current;
            switch (current.getNodeType())
            {
                case 22:
                    depth++;
                    continue;
                case 25:
                    if (depth == 0)
                        return (FormTextField)current;
                    continue;
                case 24:
                    if (depth == 0)
                        return null;
                    depth--;
                    continue;
                case 23:
                    if (depth == 0)
                        return null;
                    continue;
            }
        }
        return null;
    }
}
