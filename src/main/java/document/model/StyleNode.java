package document.model;

import app.io.Doubles;
import app.io.StringEscaper;
import java.util.Iterator;

/**
 * A node in the style sheet tree.
 */
public final class StyleNode implements Cloneable, java.lang.Comparable {

    public Document2 document;

    public int position;

    public int index;

    public int level;

    public String name;

    public boolean flagged;

    /**
     * The direct children; use +getChildren+ to resolve the children
     * of a node whose style belongs to another node.
     */
    public SlotList children;

    public int styleId;

    public int templateId;

    public StyleNode(Document2 document, int position, int index, int level) {
	// 12 is the default style id; findStyle treats it as having no style.
	styleId = 12;
	this.document = document;
	this.position = position;
	this.index = index;
	this.level = level;
	children = new SlotList(document, index);
    }

    /**
     * Returns the children of the node; a node whose style belongs to
     * another node and that has no children of its own uses those of
     * its root.
     */
    public final SlotList getChildren() {
	// An inherited node without its own children uses the children of its root.
	if (isInherited() &&
	    children.items.size() == 0) {
	    return findRoot().children;
	} else {
	    return children;
	}
    }

    public final StyleEntry2 findStyle() {
	StyleEntry2 style = null;
	// Both 12 and 12287 mean no style; only a style of type 4 counts.
	if (styleId != 12287 &&
	    styleId != 12) {
	    style = document.styleTable.getStyle(styleId, true);
	    if (style != null) {
		if (style.getType() != 4) {
		    style = null;
		}
	    }
	}
	return style;
    }

    /**
     * Whether the style of this node belongs to this node.
     */
    public final boolean isOwnStyle() {
	StyleEntry2 style = findStyle();
	return style != null &&
	    style.getTableStyle().resolveNode() == this;
    }

    /**
     * Whether the style of this node belongs to another node.
     */
    public final boolean isInherited() {
	StyleEntry2 style = findStyle();
	return style != null &&
	    style.getTableStyle().resolveNode() != this;
    }

    /**
     * Returns a copy of this node for the given document and position.
     */
    public final StyleNode copyFor(Document2 document, int position) {
	StyleNode node;
	try {
	    node = (StyleNode) this.clone();
	} catch (CloneNotSupportedException ex) {
	    throw new IllegalStateException(ex);
	}
	node.document = document;
	node.position = position;
	// The children are copied for the new document, so the clone does not share the list.
	node.children = children.copyFor(document);
	return node;
    }

    /**
     * Looks up the node that declares the children list.
     *
     * @return the node declaring its children
     */
    public final StyleNode findRoot() {
	StyleNode node = this;

	// Follows the nodes owning the styles.
	while (node.isInherited()) {
	    node = node.findStyle()
	        .getTableStyle().resolveNode();
	}

	if (node.children.items.size() > 0) {
	    return node;
	} else {
	    // Falls back to the node of style 12.
	    return node.document.styleTable
	        .getStyle(12,
		false).getTableStyle().resolveNode();
	}
    }

    public final void setStyleId(int styleId) {
	this.styleId = styleId;
	// 12287 is stored as 12, the default style id.
	if (styleId == 12287) {
	    this.styleId = 12;
	}
    }

    /**
     * Compares the nodes by their positions.
     */
    @Override
    public final int compareTo(Object obj) {
	StyleNode node = (StyleNode) obj;
	int order;
	if ((order = StringEscaper.compare(position,
	    node.position)) != 0) {
	    return order;
	}
	// Orders nodes by position only; equal positions compare as 0.
	return 0;
    }

    @Override
    public final int hashCode() {
	// Uses 397 as a multiplier, with the ownership flags and children mixed in.
	int hash = index * 397;
	int own = isOwnStyle() ? 1 : 0;
	int[] pDoubles = Doubles.values;
	hash ^= own;
	hash *= 397;
	hash ^= isInherited() ? 1 : 0;
	for (Iterator i = children.items.iterator(); i.hasNext(); ) {
	    StyleRun run = (StyleRun) i.next();
	    hash *= 397;
	    hash ^= run.hashCode();
	}
	return hash;
    }

    public StyleNode() {
    }
}
