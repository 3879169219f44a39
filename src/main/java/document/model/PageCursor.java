/*
 * Holds a position as a page node plus an index. A cursor with a parent reads both values from
 * that parent and refuses setPage. A null page marks the root position. For any other page, the
 * last valid index is the chunk count minus one, or 0 when the node is not chunked.
 */
package document.model;

public final class PageCursor
{
    public Node3 page = null;
    public PageCursor parent = null;
    /**
     * Integer.MIN_VALUE is the index of a cursor built with no arguments until setPage or direct
     * assignment replaces it.
     */
    public int index = Integer.MIN_VALUE;

    public PageCursor()
    {
    }

    public PageCursor(Node3 page, int index)
    {
        this.page = page;
        this.index = index;
    }

    public int getIndex()
    {
        return parent == null ? index : parent.index;
    }

    public boolean isLastPage()
    {
        if (!isRoot())
        {
            int current = getIndex();
            Node3 node = getPage();
            // Example: a node with 3 chunks has last index 2, so an index of 2 or more counts as
            // the last page. An unchunked node has only index 0.
            if (current >= (node.isChunked() ? node.getChunkCount() : 1) - 1)
                return true;
        }
        return false;
    }

    public boolean isRoot()
    {
        return getPage() == null;
    }

    public Node3 getPage()
    {
        return parent == null ? page : parent.page;
    }

    public void setPage(Node3 page)
    {
        try
        {
            if (parent != null)
                throw new Exception("ChunkIndex, instance is read-only");
            this.page = page;
            Node3 node = getPage();
            // setPage always moves the index to the last chunk. The clamp gives 0 even when the
            // chunk count is 0.
            int max = Math.max(0, (node.isChunked() ? node.getChunkCount() : 1) - 1);
            if (parent != null)
                throw new Exception("ChunkIndex, instance is read-only");
            index = max;
        }
        catch (Throwable undeclared)
        {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public boolean equals(Object o)
    {
        return isSameAs(PageCursor.class.isInstance(o) ? (PageCursor)o : null);
    }

    public boolean isSameAs(PageCursor chunkIndex)
    {
        if (chunkIndex == null)
            return false;

        if (this == chunkIndex)
            return true;

        // Pages compare by reference, so two cursors on equal but distinct nodes differ.
        return getPage() == chunkIndex.getPage() && getIndex() == chunkIndex.getIndex();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
