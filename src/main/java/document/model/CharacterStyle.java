/*
 * Holds a character style's id, font size and four flags; the id, size, bold and italic are final,
 * while underline and strikeThrough stay writable, on a copy as well.
 */
package document.model;

public final class CharacterStyle
        implements Cloneable
{
    public final boolean bold;
    public final boolean italic;
    public boolean underline;
    public boolean strikeThrough;

    /**
     * A styleId of 4094 is rejected before any field is set; fontSize comes before strikeThrough
     * in the parameter list.
     */
    public CharacterStyle(int styleId, boolean bold, boolean italic, boolean underline, int fontSize, boolean strikeThrough)
    {
        if (styleId == 4094) {
            throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: styleIdentifier");
        }
        this.styleId = styleId;
        this.fontSize = fontSize;
        this.bold = bold;
        this.underline = underline;
        this.strikeThrough = strikeThrough;
        this.italic = italic;
    }

    /**
     * The class implements Cloneable, so Object.clone does not throw here, and the checked
     * exception is only rethrown unchecked.
     */
    public final CharacterStyle copy()
    {
        try
        {
            return (CharacterStyle) clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }
    public final int styleId;
    public final int fontSize;
}
