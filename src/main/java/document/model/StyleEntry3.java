/*
 * Frame carrying a flags buffer, optional extra props and two type strings; copies keep their own
 * extraProps.
 */
package document.model;

import app.io.BufferReader;

public final class StyleEntry3 extends Frame
{
    public BufferReader flagsValue;
    public PropertyBag extraProps;

    public String typeName;
    public String typeLabel;

    public StyleEntry3()
    {
        this.flagsValue = BufferReader.EMPTY;
    }

    /**
     * The base copy gets its own copy of extraProps when present; other fields are left as the
     * base copy sets them.
     */
    @Override
    public final Frame copyFrame()
    {
        StyleEntry3 copy = (StyleEntry3)super.copyFrame();
        if (extraProps != null)
            copy.extraProps = extraProps.copy();
        return copy;
    }

    /**
     * A null label is replaced by an empty string and stored, so this never returns null.
     */
    public final String getType()
    {
        if (typeLabel == null)
            typeLabel = "";
        return typeLabel;
    }
}
