/*
 * Stores paragraph properties as int-keyed attributes in an AttributeStore, plus optional list
 * formatting. Each store falls back to a default layer, and copyFrom can put another instance's
 * store in that place. The direct reads (getAttr, hasAttr, getCount, isEmpty) see only values set
 * on this instance, while the typed getters go through AttributeStore.get. copyInto and clonedCopy
 * build copies whose tab stops, borders, shading and other object values are separate objects from
 * this instance's.
 */
package document.model;

import app.io.Attachment;

public final class ParagraphProps
extends AbstractNode
implements CountedSource,
Cloneable {
    public AttributeStore attributes;
    /**
     * One wrapper of DefaultAttributes.DEFAULTS serves as the fallback layer for every new
     * instance.
     */
    public static final StyleWrapper DEFAULT_VALUE = new StyleWrapper(DefaultAttributes.DEFAULTS);
    public ListFormat listInfo;

    public ParagraphProps() {
        this.attributes = new AttributeStore();
        this.attributes.defaults = DEFAULT_VALUE;
    }

    public final void putAttr(int key, Object object) {
        this.attributes.put(key, object);
    }

    public final boolean hasAttr(int key) {
        return this.attributes.values.containsKey(key);
    }

    public final Object getAttr(int key) {
        // Returns null for a key that is set only in the defaults, because only the own values map
        // is read.
        return this.attributes.values.get(key);
    }

    public final void copyFrom(ParagraphProps paragraphProps) {
        // No values are copied. The other instance's store becomes this store's defaults layer,
        // replacing the shared default wrapper.
        this.attributes.defaults = new StyleWrapper(paragraphProps.attributes);
    }

    public final void copyInto(ParagraphProps paragraphProps) {
        // The target's store and listInfo are replaced first. Then each object value present here
        // is written into the target as its own copy: tab stops at 8, 15 and 17, borders, shape
        // styles, fill, shading and references. Later edits to the target therefore leave this
        // instance's objects untouched.
        paragraphProps.attributes = this.attributes.copy();
        ListFormat listFormat = this.listInfo;
        // A null listInfo leaves the target's listInfo as it was.
        if (listFormat != null) {
            paragraphProps.listInfo = listFormat.copy();
        }
        TabStops tabStops = (TabStops)this.getAttr(8);
        if (tabStops != null) {
            paragraphProps.putAttr(8, tabStops.copy());
        }
        TabStops tabStops2 = (TabStops)this.getAttr(15);
        if (tabStops2 != null) {
            paragraphProps.putAttr(15, tabStops2.copy());
        }
        TabStops tabStops3 = (TabStops)this.getAttr(17);
        if (tabStops3 != null) {
            paragraphProps.putAttr(17, tabStops3.copy());
        }
        BorderSpec borderSet = (BorderSpec)this.getAttr(19);
        if (borderSet != null) {
            paragraphProps.putAttr(19, borderSet.copy());
        }
        ShapeStyle shapeStyle = (ShapeStyle)this.getAttr(20);
        if (shapeStyle != null) {
            paragraphProps.putAttr(20, shapeStyle.copy());
        }
        Fill fill = (Fill)this.getAttr(21);
        if (fill != null) {
            paragraphProps.putAttr(21, fill.copy());
        }
        Shading shading = (Shading)this.getAttr(22);
        if (shading != null) {
            paragraphProps.putAttr(22, shading.copy());
        }
        Shading shading2 = (Shading)this.getAttr(23);
        if (shading2 != null) {
            paragraphProps.putAttr(23, shading2.copy());
        }
        Shading shading3 = (Shading)this.getAttr(24);
        if (shading3 != null) {
            paragraphProps.putAttr(24, shading3.copy());
        }
        Shading shading4 = (Shading)this.getAttr(25);
        if (shading4 != null) {
            paragraphProps.putAttr(25, shading4.copy());
        }
        ReferenceInfo referenceInfo = (ReferenceInfo)this.getAttr(26);
        if (referenceInfo != null) {
            paragraphProps.putAttr(26, referenceInfo.deepCopy());
        }
        ReferenceInfo referenceInfo2 = (ReferenceInfo)this.getAttr(27);
        if (referenceInfo2 != null) {
            paragraphProps.putAttr(27, referenceInfo2.deepCopy());
        }
        BorderSet borderSet2 = (BorderSet)this.getAttr(29);
        if (borderSet2 != null) {
            paragraphProps.putAttr(29, borderSet2.copy());
        }
        ShapeStyle shapeStyle2 = (ShapeStyle)this.getAttr(31);
        if (shapeStyle2 != null) {
            paragraphProps.putAttr(31, shapeStyle2.copy());
        }
    }

    @Override
    public final int getCount() {
        // Counts own values only; defaults are not counted.
        return this.attributes.values.size();
    }

    public final boolean isEmpty() {
        return this.attributes.values.size() == 0;
    }

    public final ParagraphProps clonedCopy() {
        Object object;
        try {
            // super.clone copies fields shallowly, so copyInto is needed to give the clone its own
            // store and value objects.
            object = super.clone();
        }
        catch (CloneNotSupportedException cloneNotSupportedException) {
            throw new IllegalStateException(cloneNotSupportedException);
        }
        ParagraphProps paragraphProps = (ParagraphProps)object;
        this.copyInto(paragraphProps);
        // An attachment is copied into attribute 34 of the clone.
        if (this.hasAttachment()) {
            paragraphProps.putAttr(34, AbstractNode.copyAttachment((Attachment)this.attachment));
        }
        return paragraphProps;
    }

    public final void setBorder(BorderSpec borderSet) {
        this.putAttr(19, borderSet);
    }

    public final int getNumId() {
        // AttributeStore.get may fall back to the defaults. If it returns null, unboxing to int
        // throws NullPointerException.
        return (Integer)this.attributes.get(16);
    }

    public final int getOutlineLevel() {
        return (Integer)this.attributes.get(4);
    }

    @Override
    public final boolean isEmpty2() {
        // Reports true whatever the content; isEmpty is the method that checks the attribute
        // count.
        return true;
    }

    public final Shading getShading() {
        return (Shading)this.attributes.get(22);
    }

    public final TabStops getTabs() {
        return (TabStops)this.attributes.get(17);
    }

    public final BorderSpec getBorder() {
        return (BorderSpec)this.attributes.get(19);
    }

    public final void setShading(Shading shading) {
        this.putAttr(22, shading);
    }

    public final void setTabs(TabStops tabStops) {
        this.putAttr(17, tabStops);
    }
}
