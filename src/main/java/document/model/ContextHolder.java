/*
 * Wraps a ContentSource and lazily builds a CacheState around the source's container, which the
 * query methods read through getState. The cache is created on first use only while the source has
 * a container, and setSource clears it so the next read rebuilds it against the new container.
 * When there is no container, getState returns null and each query falls back to a neutral answer:
 * false, 0, or a lookup with a null container.
 */
package document.model;

public final class ContextHolder implements Cloneable {
    public ContentSource source;
    public CacheState cachedState;

    public ContextHolder(final ContentSource source) {
        this.source = source;
    }

    /**
     * Scans children from index 0 up to maxIndex and takes the first one that isn't blank. The
     * result is true only if that part has content. For example, with children [blank, X], index
     * becomes 1 and the answer is X.hasContent().
     */
    public final boolean hasTrailingContent() {
        ContentPart2 lastValidPart;
        if (this.getState() == null) {
            lastValidPart = null;
        }
        else {
            final CacheState state = this.getState();
            int i = 0;
            int index;
            while (true) {
                // maxIndex is inclusive; if it is below 0, the loop exits at once with index -1,
                // so lastValidPart stays null and the method returns false.
                if (i <= state.getContainer().maxIndex) {
                    if (!ContentPart2.isBlank(state.getContainer().getChild(i))) {
                        index = i;
                        break;
                    }
                    ++i;
                }
                else {
                    index = -1;
                    break;
                }
            }
            lastValidPart = (index < 0) ? null : state.getContainer().getChild(index);
        }
        return lastValidPart != null && lastValidPart.hasContent();
    }

    public final boolean isEmpty()
    {
        return this.source.getContainer() == null;
    }

    public final ContentPart2 getPartAt(final int n)
    {
        ContentPart2 part;
        if (this.getState() == null) {
            // With no container, the lookup still runs, but it receives a null container.
            part = CacheState.findPart(null, n);
        }
        else {
            part = CacheState.findPart(this.getState().getContainer(), n);
        }
        return part;
    }

    public final void setSource(final ContainerNode3 container)
    {
        this.source.assign(container);
        // Dropping the cache is required; otherwise getState would keep returning state built on
        // the previous container.
        this.cachedState = null;
    }

    public final int getFlags()
    {
        // Gives 0 when the source has no container, otherwise the container's ownerId.
        return (this.getState() == null) ? 0 : this.getState().getContainer().ownerId;
    }

    public final CacheState getState()
    {
        if (this.cachedState == null) {
            // Nothing is cached in this case, so a later call retries once a container has been
            // assigned.
            if (this.source.getContainer() == null) {
                return null;
            }
            final ContainerNode3 container = this.source.getContainer();
            final CacheState cacheState = new CacheState();
            cacheState.container = container;
            cacheState.cachedPart = null;
            this.cachedState = cacheState;
        }
        return this.cachedState;
    }

    /**
     * The source is copied so the clones do not share it. The cached state is rebound to the
     * copy's container.
     */
    public final ContextHolder duplicate()
    {
        ContextHolder contextHolder;
        try {
            // Object.clone is shallow, so the copy starts out sharing source and cachedState; both
            // are replaced below.
            contextHolder = (ContextHolder)this.clone();
        }
        catch (CloneNotSupportedException source) {
            throw new IllegalStateException(source);
        }
        contextHolder.source = this.source.copy();
        if (this.cachedState != null) {
            // Only a non-null cache is rebound; a null cache was copied as null and will be
            // rebuilt lazily from the new source.
            contextHolder.cachedState = this.cachedState.rebind(contextHolder.source.getContainer());
        }
        return contextHolder;
    }

    public static Object current;
}
