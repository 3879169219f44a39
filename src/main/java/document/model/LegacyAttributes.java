package document.model;

import app.io.Descriptor;
import app.io.DescriptorSource;
import app.io.ListUtil;
import app.io.StringUtils;

/**
 * Holds an integer value together with a type code.
 */
public final class LegacyAttributes implements ValueAccessor, PropertyFilter
{
    /** Singleton object for positive units. */
    public static final LegacyAttributes POSITIVE = new LegacyAttributes(1, 0, (byte)0);

    /** Singleton object for negative units. */
    public static final LegacyAttributes NEGATIVE = new LegacyAttributes(-1, 0, (byte)0);

    /** Singleton object for zero or neutral value units. */
    public static final LegacyAttributes ZERO = new LegacyAttributes(0, 0, (byte)0);

    /**
     * Stores the type.
     */
    public final int type;

    /**
     * Stores the value.
     */
    public int value;

    public int stack;

    public int mode;

    /**
     * Initializes a new instance of the {@link LegacyAttributes} object with the specified type.
     */
    public LegacyAttributes(int type)
    {
        // The value field is left at its Java default of zero, so this instance reports zero until
        // setValue or setFlag changes it.
        this.type = type;
    }

    /**
     * Initializes a new instance with the specified value and type.
     */
    public LegacyAttributes(int value, int type, byte unused)
    {
        // The byte parameter is never read; it only separates this overload from the (int, int)
        // constructor, which fixes the type at 6.
        this.type = type;
        this.value = value;
    }

    /**
     * Initializes a new instance of type 6 with the specified value.
     */
    public LegacyAttributes(int value, int unused)
    {
        // The second argument is ignored; every instance built this way has type 6.
        this.type = 6;
        this.value = value;
    }

    /**
     * Adds a Word-namespace item with the specified name unless one already exists.
     */
    public static void ensureAttribute(DocumentSettings context, String attrName, String attrValue)
    {
        ItemList items = context.items;
        // An existing item with the same name is kept as is, and its value is not replaced by
        // attrValue.
        ParamItem field = items.findField(attrName);
        
        if (field != null)
            return;

        field = new ParamItem(attrName, "http://schemas.microsoft.com/office/word", attrValue);

        ListUtil.add(items.items, field);
    }

    /**
     * Maps a logical property to its physical counterpart based on direction and writing mode.
     */
    public static void setLogicalProperty(DeclarationBlock declBlock, String logicalProp,
                                          String physicalProp)
    {
        // Nothing is added when the block has no logical property of this name.
        StyleProperty prop = declBlock.properties.get(logicalProp);

        if (prop == null)
            return;

        StyleProperty dir   = declBlock.properties.get("direction");
        StyleProperty write = declBlock.properties.get("writing-mode");

        // A missing direction or writing-mode counts as left-to-right and horizontal, so the side
        // word is then "left"; rtl picks "right", vertical picks "top", and both pick "bottom".
        boolean rtl = dir   == null ? false : dir  .expression.contains(Expression.RTL);
        boolean vrl = write == null ? false :(write.expression.contains(Expression.VERTICAL_RL) ||
                                              write.expression.contains(Expression.VERTICAL_LR));

        // Compute the physical property name.
        String propName = physicalProp + "-"
                + (rtl ? (vrl ? "bottom" : "right")
                       : (vrl ? "top"    : "left"));

        // An existing physical property wins and is not overwritten; the new one is inserted at
        // the logical property's index, which is read before commit.
        if (declBlock.properties.get(propName) == null)
        {
            declBlock.addProperty(new Property(prop.expression, propName, false));
            int index = declBlock.properties.indexOf(logicalProp);
            declBlock.commit();
            declBlock.properties.insert(index, propName);
        }
        
        // The logical declaration is added in both cases, including when the physical property
        // already existed.
        declBlock.addDeclaration(prop.getExpression());        
    }

    /**
     * Checks whether the value of the current instance is a signed unit.
     */
    public static boolean isSignedUnit(LegacyAttributes value)
    {
        // Only exactly -1 and 1 qualify, whatever the type; a null argument throws.
        return value.value == -1 || value.value == 1;
    }

    /**
     * Maps the border line style code.
     */
    public void mapSymbolCode(BorderSpec2 borderItem)
    {
        // Borders that do not use pixel units are left untouched, and setStyleAndWidth is not
        // called for them.
        if (! borderItem.usesPixelUnits())
            return;

        int lineType = borderItem.getLineStyle();

        // A non-zero value shifts codes 0xD0–0xD5 up by 0x15, for example 0xD2 to 0xE7. A zero
        // value shifts 0xE5–0xEB back down and turns 0xE4 into 0x79. Every other code passes
        // through unchanged.
        if (value != 0)
        {
            switch (lineType)
            {
                case 0xD0:
                    lineType = 0xE5;
                    break;

                case 0xD1:
                    lineType = 0xE6;
                    break;

                case 0xD2:
                    lineType = 0xE7;
                    break;

                case 0xD3:
                    lineType = 0xE8;
                    break;

                case 0xD4:
                    lineType = 0xE9;
                    break;

                case 0xD5:
                    lineType = 0xEA;
                    break;
            }
        }
        else if (lineType >= 0xE4)
        {
            switch (lineType)
            {
                case 0xE4:
                    lineType = 0x79;
                    break;

                case 0xE5:
                    lineType = 0xD0;
                    break;

                case 0xE6:
                    lineType = 0xD1;
                    break;

                case 0xE7:
                    lineType = 0xD2;
                    break;

                case 0xE8:
                    lineType = 0xD3;
                    break;

                case 0xE9:
                    lineType = 0xD4;
                    break;

                case 0xEA:
                    lineType = 0xD5;
                    break;

                case 0xEB:
                    lineType = 0xD6;
                    break;
            }
        }

        // For pixel-unit borders this runs even when the code did not change.
        borderItem.setStyleAndWidth(lineType);        
    }

    /**
     * Sets the flag bit matching the cell width type.
     */
    public void applyWidthType(ListProperties listItem)
    {
        // Bits are only ever set, never cleared, so repeated calls accumulate. Type 2 sets 0x04
        // and type 3 sets 0x02.
        switch (listItem.getType())
        {
            case 1:
                value |= 0x01;
                break;

            case 2:
                value |= 0x04;
                break;

            case 3:
                value |= 0x02;
                break;

            default:
                throw new IllegalStateException("Unexpected cell width type.");
        }
    }

    /**
     * Creates a style descriptor.
     */
    public Descriptor createDescriptor(DescriptorSource source, boolean explicit)
    {
        Descriptor descriptor = new Descriptor(source);
        int alignment;

        // Only the values 0, 1 and 2 are accepted. Any other value throws after the descriptor is
        // built, and that descriptor is discarded.
        switch (value)
        {
            case 0:
                alignment = 0;
                break;

            case 1:
                alignment = 1;
                break;

            case 2:
                alignment = 2;
                break;

            default:
                throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: value");
        }
        
        descriptor.alignment = alignment;
        descriptor.index     = 0;
        descriptor.visible   = true;
        descriptor.explicit  = explicit;
        descriptor.enabled   = true;

        return descriptor;
    }

    /**
     * Maps codes 5 to 7 to zero and keeps all others.
     */
    @Override
    public int filterCode(int code)
    {
        // The result depends only on the code and never on this instance's state.
        switch (code)
        {
            case 5:
            case 6:
            case 7:
                return 0;
        }

        return code;
    }

    /**
     * Gets the internal 32-bit value.
     */
    @Override
    public int getValue(int index)
    {
        // The index is ignored; every index returns the same single value.
        return value;
    }

    /**
     * Sets the internal 32-bit value.
     */
    @Override
    public void setValue(int value)
    {
        this.value = value;
    }

    /**
     * Sets an internal flag to the specified condition.
     */
    public void setFlag(int bit, boolean value)
    {
        // Only the given bit changes; the other bits of value are kept.
        this.value = StringUtils.setBit(this.value, bit, value);
    }

    /**
     * Returns whether the value is non-zero.
     */
    @Override
    public boolean acceptsChar(char c)
    {
        // The character is not examined, so this accepts either every character or none.
        return value != 0;
    }

    /**
     * Checks whether the specified {@link Expression} matches the pattern.
     */
    @Override
    public boolean matches(Expression expr, boolean arg)
    {
        // Type 3 compares only the code; every other type also rejects negative numbers, so a code
        // match with -2.5 fails. The flag argument is unused.
        switch (type)
        {
            case 3:
                return expr.code == value;

            default:
                return expr.code == value && expr.getNumber() >= 0.0;
        }
    }
}
