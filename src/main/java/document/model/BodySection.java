/*
 * Holds a section entry at an offset that owns a list of ColumnSpec overrides and lazily resolves
 * a StyleNode from its owner document's list collection. resolveNode caches the node it finds or
 * creates, and the font set, shading, value and equality lookups all go through it, so the cached
 * node stays in use until it is set to null, as copyFor does. copyFor clones the entry for another
 * document with freshly copied overrides; equals compares resolved nodes and override lists rather
 * than identity, and entries sort by offset.
 */
package document.model;

import app.io.IdSet;
import app.io.StringEscaper;

public final class BodySection implements Cloneable, java.lang.Comparable
{
    /**
     * Override entries; copyFor and the lookups cast every item to ColumnSpec.
     */
    public ItemList children = new ItemList(13);
    /**
     * Filled by resolveNode on first use; null means not yet resolved.
     */
    public StyleNode cachedNode;
    public Document2 owner;
    public int nodeIndex, offset;
    public int version;
    public int durableId;

    public BodySection(Document2 owner, int offset) { this.owner = owner; this.offset = offset; }
    public BodySection(StyleNode node, int offset) { this.cachedNode = node; this.owner = node.document; this.nodeIndex = node.position; this.offset = offset; }

    public final SlotList getFontSet() { SlotList fonts = resolveNode().findRoot().children; return fonts; }
    /**
     * Style id 12 means no shading and yields null; any other id returns the resolved node's
     * style.
     */
    public final StyleEntry2 getShading() { return resolveNode().styleId != 12 ? resolveNode().findStyle() : null; }

    public final BodySection copyFor(Document2 owner, int position)
    {
        final BodySection copy;
        try { copy = (BodySection) clone(); }
        catch (CloneNotSupportedException ex) { throw new IllegalStateException(ex); }

        copy.owner = owner;
        copy.offset = position;
        // Cleared so the copy resolves its node against the new owner instead of reusing the
        // source's node.
        copy.cachedNode = null;
        // A fresh list keeps the copy's overrides apart from the source's; each child is copied
        // with the new owner.
        copy.children = new ItemList(13);

        for (Object item : children.items)
        {
            final ColumnSpec child = (ColumnSpec) item;
            copy.children.addProperty(child.copyWith(owner));
        }

        return copy;
    }

    /**
     * Sorts ascending by offset alone; the argument must be a BodySection or the cast throws.
     */
    @Override public final int compareTo(Object other) { return StringEscaper.compareInts(offset, ((BodySection) other).offset); }

    public final StyleNode resolveNode()
    {
        if (cachedNode == null)
        {
            ListCollection context = owner.lists;

            StyleNode node;
            // Looks up the override for nodeIndex; when it is missing, the first override is used,
            // and only when there are none is a new node created and registered, so later lookups
            // find it.
            final int pos = context.indexOfOverride(nodeIndex);
            if (pos >= 0)
                node = context.overrideAt(pos);
            else
            {
                if (context.overrides.size() > 0)
                    node = context.overrideAt(0);
                else
                {
                    node = new StyleNode(context.document, nodeIndex, 2, nodeIndex);
                    context.addOverride(node);
                }
            }

            cachedNode = node;
        }

        return cachedNode;
    }

    public final boolean isEquivalent(BodySection other, IdSet items)
    {
        if (other == null)
            return false;

        final StyleNode left = resolveNode();
        final StyleNode right = other.resolveNode();
        if (right == null)
            return false;

        // Cheap structural checks run first: index, child count and both flags must match before
        // styles and children are compared.
        if (left.index != right.index || left.children.items.size() != right.children.items.size() || left.isOwnStyle() != right.isOwnStyle() || left.isInherited() != right.isInherited())
            return false;

        final StyleEntry2 shading = left.findStyle();
        // Only the left style is null-checked; a null left shading skips the style comparison
        // entirely.
        if (shading != null && !shading.isEquivalentTo(right.findStyle(), items))
            return false;

        // Both child lists have the same size here, as checked above, so pairwise indexing stays
        // in range.
        for (int i = 0; i < left.children.items.size(); i++)
            if (!left.children.getItem(i).isEquivalentTo(right.children.getItem(i), items))
                return false;

        // The section's own override lists must also match, using the same IdSet.
        if (!children.matches(other.children, items))
            return false;

        return true;
    }

    @Override public final boolean equals(Object right)
    {
        if (right == null) return false;
        if (this == right) return true;
        if (BodySection.class != right.getClass()) return false;

        // A fresh IdSet per call, so no comparison state carries over between equals calls.
        return isEquivalent(((BodySection) right), new IdSet());
    }

    /**
     * A read-only override for the level supplies its properties; otherwise the font set entry at
     * the clamped index is used.
     */
    public final StyleRun getValueAt(int index) { ColumnSpec prop = findOverride(index); return prop != null ? prop.properties : getFontSet().getItemClamped(index); }

    public final int getIntValue(int index)
    {
        // A locked override wins: if it is also read-only its properties' repeat count is
        // returned, else its level.
        final ColumnSpec base = findBaseOverride(index);
        if (base != null)
            return base.isLocked && base.isReadOnly ? base.properties.getRepeat() : base.level;

        SlotList items = resolveNode().getChildren();
        // Falls back to the root's children when the node has none, then reads the repeat count at
        // the clamped index.
        if (items.items.size() == 0)
            items = resolveNode().findRoot().children;

        return items.getItemClamped(index).getRepeat();
    }

    public final ColumnSpec findOverride(int index)
    {
        // When the resolved node's index is 0, every lookup uses level 0; for example
        // findOverride(3) searches outline level 0.
        if (!(resolveNode().index != 0))
            index = 0;

        for (Object item : children.items)
        {
            final ColumnSpec property = (ColumnSpec) item;
            if (property.properties.outlineLevel == index && property.isReadOnly)
                return property;
        }

        return null;
    }

    /**
     * Multiplies the node's hash by 397 and XORs in the override list's hash.
     */
    @Override public final int hashCode() { return resolveNode().hashCode() * 397 ^ children.hashCode(); }

    /**
     * Like findOverride but matches locked entries and never remaps the level to 0; the first
     * match wins.
     */
    public final ColumnSpec findBaseOverride(int index)
    {
        for (Object item : children.items)
        {
            final ColumnSpec key = (ColumnSpec) item;
            if (key.properties.outlineLevel == index && key.isLocked)
                return key;
        }

        return null;
    }
}
