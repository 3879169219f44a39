package document.model;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Wraps the elements of a bookmark table as a {@link NodeList}. 
 */
public final class DomNodeList implements NodeList
{
    /**
     * Stores the underlying table being wrapped.
     */
    public final BookmarkTable source;

    /**
     * Stores the associated node cache.
     */
    public final HashMap nodeCache;

    /**
     * Initializes a new instance of the {@link DomNodeList} class.
     */
    public DomNodeList(BookmarkTable source, HashMap nodeCache)
    {
        // Both references are stored as given; the cache is shared with the caller, not copied.
        this.source = source;
        this.nodeCache = nodeCache;
    }

    /**
     * Gets the length of the list.
     */
    @Override
    public final int getLength()
    {
        // The count is read from the table on every call, so the list follows later changes to it.
        return source.getCount();
    }

    /**
     * Returns the node at the specified index.
     */
    @Override
    public final Node item(int index)
    {
        // Retrieve or create a wrapper.
        return DomNodeFactory.getOrCreateWrapper(source.getAt(index), nodeCache);
    }
}
