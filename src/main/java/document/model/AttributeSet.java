/*
 * Stores attribute values by integer key in a ValueTable and links each set to a parent set.
 * Storing a border at key 4 makes that border's block inherit from the parent's border block. copy
 * makes a deep copy: it duplicates the table and the values at keys 4 to 7 so that the copy and
 * this set do not share them.
 */
package document.model;

import document.core.NodeData;

public final class AttributeSet implements Cloneable {

    public ValueTable values;

    public AttributeSet parent;

    public final void setAttribute(int key, Object attrValue) {
        this.values.put(key, attrValue);
        // Only key 4 gets extra work; every other key is just stored in the table.
        if (key != 4) {
            return;
        }
        BorderSpec b = (BorderSpec)attrValue;
        if (b == null) { return; }
        // Reads the parent set's own key 4 value, so parent must be set before a non-null border
        // is stored here.
        BorderSpec parent = (BorderSpec)this.parent.getAttribute(4);
        if (parent != null) {
            // the new border block inherits from the parent's block
            BorderBlock block = b.block;
            BorderBlock pblock = parent.block;
            ValueTable blockValues = block.values;
            // The link records the parent's block as the source this block's values inherit from;
            // no link is made when the parent has no border.
            BlockLink link = new BlockLink();
            link.target = pblock;
            blockValues.inherited = link;
        }
    }

    public final Object getAttribute(int key) {
        return this.values.entries.get(key);
    }

    public final AttributeSet copy() {
        AttributeSet copy;
        try {
            // super.clone makes a shallow copy, so the values table and the mutable attribute
            // objects are replaced below to stop the copy sharing them with this set.
            copy = (AttributeSet)super.clone();
        }
        catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
        copy.values = this.values.copy();
        // Storing the border copy through setAttribute also relinks the copied block to the
        // parent's border block.
        BorderSpec border = (BorderSpec)this.getAttribute(4);
        if (border != null) {
            copy.setAttribute(4, border.copy());
        }
        Style style = (Style)this.getAttribute(5);
        if (style != null) {
            copy.setAttribute(5, style.copy());
        }
        Color2 color = (Color2)this.getAttribute(6);
        if (color != null) {
            copy.setAttribute(6, color.copy());
        }
        NodeData header = (NodeData)this.getAttribute(7);
        if (header != null) {
            copy.setAttribute(7, AbstractNode.copyData(header));
        }
        return copy;
    }
}
