/*
 * Holds a value, two ByteState fonts and six names, either directly or by inheritance. When parent
 * is set, it refers to an AttributeTable, and the entry at parentIndex supplies the values; the
 * chain is followed until an entry with no parent. getValue, the font getters and sameAs read
 * through that chain. Each setter first calls resolveInherited, which copies the resolved values
 * into this instance and drops the parent link, so later writes stay local. copy and copyOwn clone
 * only owning entries and throw for inherited ones.
 */
package document.model;

import app.io.ByteState;
import app.io.StringUtils;

public final class StyleAttributes
extends AbstractNode
implements Copyable,
Cloneable {
    public ByteState fontA;
    public ByteState fontB;
    public String nameH;
    public String nameI;
    public String nameJ;
    public String nameK;
    public String nameL;
    public String nameM;
    /**
     * Null for an owning entry; otherwise an AttributeTable, which the getters cast it to.
     */
    public Object parent;
    public int parentIndex;
    public int value;

    public StyleAttributes() {
        this.parent = null;
        this.value = 0;
        this.fontA = ByteState.NONE;
        this.fontB = ByteState.NONE;
        this.nameH = null;
        this.nameI = null;
        this.nameJ = null;
        this.nameK = null;
        this.nameL = null;
        this.nameM = null;
    }

    /**
     * Creates an inherited entry. Its own fields keep Java defaults (value 0, fonts and names
     * null) until resolveInherited fills them.
     */
    public StyleAttributes(AttributeTable attributeTable, int parentIndex) {
        this.parent = attributeTable;
        this.parentIndex = parentIndex;
    }

    public final StyleAttributes copyOwn() {
        // Cloning an inherited entry would copy only its parent link, not its values, so the call
        // is refused.
        if (this.isInherited()) {
            throw new IllegalStateException("Cannot clone an inherited attribute.");
        }
        Object object;
        try {
            object = this.clone();
        }
        catch (CloneNotSupportedException cloneNotSupportedException) {
            throw new IllegalStateException(cloneNotSupportedException);
        }
        return (StyleAttributes)object;
    }

    public final ByteState getFontA() {
        StyleAttributes styleAttributes;
        // Walks parent links until it reaches an entry with no parent. Every entry on the way must
        // be a StyleAttributes, or the cast throws.
        for (styleAttributes = this; styleAttributes.isInherited(); styleAttributes = (StyleAttributes)((AttributeTable)styleAttributes.parent).get(styleAttributes.parentIndex)) {
        }
        return styleAttributes.fontA;
    }

    public final ByteState getFontB() {
        StyleAttributes styleAttributes;
        for (styleAttributes = this; styleAttributes.isInherited(); styleAttributes = (StyleAttributes)((AttributeTable)styleAttributes.parent).get(styleAttributes.parentIndex)) {
        }
        return styleAttributes.fontB;
    }

    @Override
    public final boolean isInheritedFlag() {
        return this.isInherited();
    }

    public final boolean sameAs(StyleAttributes styleAttributes) {
        if (styleAttributes == null) {
            return false;
        }
        if (this == styleAttributes) {
            return true;
        }
        try {
            // Names are compared on the ends of both chains, which are the same entries the value
            // and font getters reach.
            StyleAttributes own = this.resolvedEntry();
            StyleAttributes other = styleAttributes.resolvedEntry();
            return this.getValue() == styleAttributes.getValue()
                    && ByteState.areEqual(this.getFontA(), styleAttributes.getFontA())
                    && ByteState.areEqual(this.getFontB(), styleAttributes.getFontB())
                    && StringUtils.areEqual(own.nameH, other.nameH)
                    && StringUtils.areEqual(own.nameI, other.nameI)
                    && StringUtils.areEqual(own.nameJ, other.nameJ)
                    && StringUtils.areEqual(own.nameK, other.nameK)
                    && StringUtils.areEqual(own.nameL, other.nameL)
                    && StringUtils.areEqual(own.nameM, other.nameM);
        }
        catch (Exception exception) {
            // Any exception from walking the chains, such as a failed cast, is rethrown wrapped in
            // RuntimeException.
            throw new RuntimeException(exception);
        }
    }

    public final void setFontA(ByteState byteState) {
        // Detaching first keeps the other fields at their inherited values once this entry stops
        // following its parent.
        this.resolveInherited();
        this.fontA = byteState;
    }

    public final void setFontB(ByteState byteState) {
        this.resolveInherited();
        this.fontB = byteState;
    }

    @Override
    public final Copyable copy() {
        if (this.isInherited()) {
            throw new IllegalStateException("Cannot clone an inherited attribute.");
        }
        Object object;
        try {
            object = this.clone();
        }
        catch (CloneNotSupportedException cloneNotSupportedException) {
            throw new IllegalStateException(cloneNotSupportedException);
        }
        return (StyleAttributes)object;
    }

    public final int getValue() {
        if (!this.isInherited()) return this.value;
        // Recurses along parent links until an owning entry answers.
        return ((StyleAttributes)((AttributeTable)this.parent).get(this.parentIndex)).getValue();
    }

    public final boolean isVisible() {
        // Value 65535 is never visible, and value 0 is visible only with a non-default fontB. For
        // example, value 0 with the default fontB gives false, while value 7 gives true.
        return this.getValue() != 65535 && (this.getValue() != 0 || !this.getFontB().isDefault());
    }

    @Override
    public final boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // Only exact StyleAttributes instances can compare equal, and then by their resolved
        // values.
        if (object.getClass() != StyleAttributes.class) {
            return false;
        }
        return this.sameAs((StyleAttributes)object);
    }

    @Override
    public final int hashCode() {
        // Each field is XORed in and multiplied by 397; a null field contributes 0.
        int n2 = this.value * 397;
        n2 = (n2 ^ (this.fontA != null ? this.fontA.code : 0)) * 397;
        n2 = (n2 ^ (this.fontB != null ? this.fontB.code : 0)) * 397;
        n2 = (n2 ^ (this.nameH != null ? this.nameH.hashCode() : 0)) * 397;
        n2 = (n2 ^ (this.nameI != null ? this.nameI.hashCode() : 0)) * 397;
        n2 = (n2 ^ (this.nameJ != null ? this.nameJ.hashCode() : 0)) * 397;
        n2 = (n2 ^ (this.nameK != null ? this.nameK.hashCode() : 0)) * 397;
        n2 = (n2 ^ (this.nameL != null ? this.nameL.hashCode() : 0)) * 397;
        return n2 ^ (this.nameM != null ? this.nameM.hashCode() : 0);
    }

    public final boolean isInherited() {
        return this.parent != null;
    }

    private StyleAttributes resolvedEntry() {
        StyleAttributes styleAttributes;
        for (styleAttributes = this; styleAttributes.isInherited(); styleAttributes = (StyleAttributes)((AttributeTable)styleAttributes.parent).get(styleAttributes.parentIndex)) {
        }
        return styleAttributes;
    }

    public final void resolveInherited() {
        // ensureWritable runs before the inheritance check, so it applies to owning entries too.
        this.ensureWritable();
        if (!this.isInherited()) return;
        StyleAttributes source = (StyleAttributes)((AttributeTable)this.parent).get(this.parentIndex);
        // A null table entry fails with NullPointerException before any field changes.
        if (source == null) throw new NullPointerException("src");
        // Names come from the end of the source's chain. The value and fonts go through the
        // getters, which reach the same entry.
        StyleAttributes own = source.resolvedEntry();
        this.parent = source.parent;
        this.parentIndex = source.parentIndex;
        this.value = source.getValue();
        this.fontA = source.getFontA();
        this.fontB = source.getFontB();
        this.nameH = own.nameH;
        this.nameI = own.nameI;
        this.nameJ = own.nameJ;
        this.nameK = own.nameK;
        this.nameL = own.nameL;
        this.nameM = own.nameM;
        // Clearing parent last makes this an owning entry. parentIndex keeps the source's index,
        // but the getters ignore it while parent is null.
        this.parent = null;
    }

    public final void setValue(int value) {
        this.resolveInherited();
        this.value = value;
    }
}
