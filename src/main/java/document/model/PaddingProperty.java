/*
 * Applies one of four padding sides to a bookmark handle, picking the side by the property name's
 * index in PADDING_PROPERTIES.
 */
package document.model;

import app.io.BlockUtil;
import app.io.NameIndex;

// Base property for the padding attributes (padding-top, etc.).
public abstract class PaddingProperty extends PropertyBase
{
    public PaddingProperty(String name, int type)
    {
        super(name, type);
    }

    public static final NameIndex PADDING_PROPERTIES = new NameIndex(new String[]{"-aw-padding-top", "-aw-padding-right", "-aw-padding-bottom", "-aw-padding-left"});

    @Override
    public final void apply(ValueList values, BookmarkHandle handle)
    {
        // Rewinds first so the value is read from the start of the list.
        values.rewind();
        double value = WordCssUtil.getLengthOrDefault(values.getValue());
        boolean hasValue;

        // Values that BlockUtil.isWithin places between -Double.MAX_VALUE and 1e-10 count as no
        // value, and the handle is left unchanged for them.
        if (!BlockUtil.isWithin(value, -Double.MAX_VALUE, 1e-10))
        {
            hasValue = true;
        } else
        {
            value = 0.0;
            hasValue = false;
        }

        if (hasValue)
        {
            int index = PADDING_PROPERTIES.indexOf(name);

            // Indexes 0 to 3 map to top, right, bottom and left in the order of
            // PADDING_PROPERTIES; any other index sets nothing.
            switch (index)
            {
                case 0:
                    handle.setTop(value);
                    break;
                case 1:
                    handle.setRight(value);
                    break;
                case 2:
                    handle.setBottom(value);
                    break;
                case 3:
                    handle.setLeft(value);
                    break;
            }
        }
    }
}
