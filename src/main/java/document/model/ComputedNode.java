/*
 * Represents a node whose property values come from its own ElementProps first and, when unset,
 * from the parent table's style defaults or the global defaults. Several methods cast
 * getParentNode() to TableNode, so they expect the parent to be a table. The span cache and the
 * child list are built on first request and cleared on copy, so a clone builds its own. Appearance
 * comparison, the inherited-flag walk over earlier siblings and width-type clamping all work on
 * these property lookups. refreshDescendants pushes a refresh down to the descendants at level 8.
 */
package document.model;

public final class ComputedNode extends ParentNode implements NodeListener, BoundsProvider {
    public int cachedDepth;
    public int cachedIndex;
    /**
     * Created on demand by getSpanCache with this node as owner; copyNode clears it so a clone
     * never shares it with the original.
     */
    public Anchor styleCache;
    /**
     * Built on demand by getChildList and reused on later calls; copyNode clears it for the same
     * reason as styleCache.
     */
    public ParagraphHolder boxCache;
    public ElementProps properties;

    public boolean isCurrentTarget() {
        // Compares by identity, not equals. Throws if the node has no parent or the parent is not
        // a TableNode.
        return this == (ComputedNode)(((TableNode)this.getParentNode()).getCurrentChild());
    }

    public ComputedNode(Document2 ownerDoc, ElementProps properties) {
        super(ownerDoc);
        this.properties = properties;
    }

    public void setProperty(int id, Object value) {
        this.properties.setProperty(id, value);
    }

    public void refreshDescendants() {
        // Level(this, 8, true) yields the descendants at level 8; each item is cast to ShapeNode2
        // before its properties are refreshed, so every item must be one.
        NodeIterator iterator = new NodeIterator(new Level(this, 8, true));
        while(iterator.hasNext()) {
            ((ShapeNode2)iterator.next()).properties.refresh();
        }
    }

    public void clampWidthType() {
        // Acts only when property 4005 is set on this node itself. If no style is found under this
        // node's style id, or the style's type is not 3, the value becomes 11; otherwise it is
        // left as is.
        if (this.properties.hasProperty(4005)) {
            StyleEntry2 entry = this.getDocument().styleTable.lookup(this.properties.getStyleId(), false);
            if (entry == null || entry.getType() != 3) {
                this.properties.setProperty(4005, 11);
            }
        }
    }

    public boolean hasInheritedFlag() {
        // The flag is read from the span cache's owner, which getSpanCache sets to this node when
        // it creates the cache. A false value ends the walk at once.
        if (!(boolean)(((ComputedNode)(this.getSpanCache().owner)).getEffectiveProperty(4040))) {
            return false;
        } else {
            // Recurses to the previous sibling, so the result is true only if every sibling from
            // the first up to this one has the flag. Example: siblings A, B and C with flags true,
            // false and true; C checks itself, then B, which returns false, so C gets false. The
            // recursion depth grows with the number of earlier siblings.
            return this.isRootOfParent() || ((ComputedNode)this.prevSibling).hasInheritedFlag();
        }
    }

    public boolean sameAppearanceAs(ComputedNode other) {
        ElementProps ownProps = this.properties;

        ElementProps otherProps = other.properties;
        boolean ownHidden = ownProps.isHidden();
        boolean otherHidden = otherProps.isHidden();
        // A hidden node matches only another hidden node, and then only if all seven attributes
        // listed below agree.
        if (ownHidden || otherHidden) {
            if (ownHidden != otherHidden) {
                return false;
            }
            if (!((boolean)ownProps.getProperty(4350) == (boolean)otherProps.getProperty(4350) &&
                    (int)ownProps.getProperty(4150) == (int)otherProps.getProperty(4150) &&
                    ownProps.isPinned() == otherProps.isPinned() &&
                    (int)ownProps.getProperty(4170) == (int)otherProps.getProperty(4170) &&
                    ownProps.isFloating() == otherProps.isFloating() &&
                    ownProps.isLocked() == otherProps.isLocked() &&
                    ownProps.isCollapsed() == otherProps.isCollapsed())) {
                return false;
            }
        }

        // This point is reached when both nodes are hidden and matched, or when neither is hidden.
        // Only a visible node whose parent is not a section host goes on to compare content; every
        // other case counts as equal.
        if (!this.properties.isHidden() && !(((TableNode)this.getParentNode()).isSectionHost())) {
            NodeWrapper cell = (NodeWrapper)this.getFirstParentChild();
            NodeWrapper otherCell = (NodeWrapper)other.getFirstParentChild();
            // A missing first child on either side is treated as a match, not a difference.
            if (cell == null || otherCell == null) {
                return true;
            } else {
                ShapeNode2 node = (ShapeNode2)cell.getNodeAt(8, 0, true);
                ShapeNode2 otherNode = (ShapeNode2)otherCell.getNodeAt(8, 0, true);
                if (node == null || otherNode == null) {
                    return true;
                } else {
                    // This is the deciding test: the property sets built by createProperties(9)
                    // for the first level-8 node of each first child must be equal.
                    return node.createProperties(9).equals(otherNode.createProperties(9));
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public ContentItem copyNode(boolean deep, CloneOptions cloneOptions) {
        ComputedNode copy = (ComputedNode) super.copyNode(deep, cloneOptions);
        // The clone gets its own ElementProps from copy() instead of the original's reference.
        copy.properties = (ElementProps) properties.copy();
        copy.styleCache = null;
        copy.boxCache = null;
        return copy;
    }

    @Override
    public int getNodeType() {
        return 6;
    }

    @Override
    public String getContentText() {
        return StyleKey.ROW_TEXT;
    }

    @Override
    public Format getStyleFamily() {
        return this.properties.getStyleFormat();
    }

    @Override
    public Style getMinBounds() {
        return this.properties.getMinStyle();
    }

    @Override
    public boolean canContain(ContentItem node) {
        return LayoutUtils.isContainable(node);
    }

    @Override
    public int getVisitValue(DocumentVisitor visitor) {
        // Calls the structure-start hook and returns 0 whatever the visitor did; getVisitAction
        // does the same with the end hook.
        visitor.visitStructure(this);
        return 0;
    }

    @Override
    public int getVisitAction(DocumentVisitor visitor) {
        visitor.visitStructureEnd(this);
        return 0;
    }

    @Override
    public Style getMaxBounds() {
        return this.properties.getMaxStyle();
    }

    public Object getDefaultProperty(int propertyId) {
        // The parent table's style entry is used only when it is a ListBlock. Its getDefault
        // answer is returned as is, even when null, with no fallback. With no parent, or with
        // another entry type, ElementProps.DEFAULTS answers.
        if ((TableNode)this.getParentNode() != null) {
            StyleEntry2 entry = ((TableNode)this.getParentNode()).getStyleEntry();
            ListBlock tableStyle = entry instanceof ListBlock ? (ListBlock)entry : null;
            if (tableStyle != null) {
                return tableStyle.getDefault(propertyId);
            }
        }
        return ElementProps.DEFAULTS.getProperty(propertyId);
    }

    public Object getEffectiveProperty(int propertyId) {
        // A null own value means unset, so the default lookup runs; a stored value always wins.
        Object value = this.properties.getOwnProperty(propertyId);
        return (value != null) ? value : this.getDefaultProperty(propertyId);
    }

    public ParagraphHolder getChildList() {
        if (this.boxCache == null) {
            this.boxCache = new ParagraphHolder(this, 7, false, 1);
        }

        return this.boxCache;
    }

    public Anchor getSpanCache() {
        if (this.styleCache == null) {
            Anchor cache = new Anchor(12, false);
            cache.owner = this;
            this.styleCache = cache;
        }

        return this.styleCache;
    }

    @Override
    public Format getTextStyle() {
        return this.properties.getTextFormat();
    }

    public boolean isRootOfParent() {
        // This is true for the first child, the node that has no earlier sibling.
        return this.prevSibling == null;
    }
}
