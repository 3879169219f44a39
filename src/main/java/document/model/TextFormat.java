/*
 * Holds mutable text formatting and merge settings. copy returns a clone that gets its own border
 * style.
 */
package document.model;

public final class TextFormat implements Cloneable
{
    public boolean bold;
    public boolean italic;
    public boolean hidden;
    public String underlineStyle;
    public int lineWidth;

    public String fontFamily;
    public int superscript;
    public boolean strike;
    public String shadowFace;
    public String italicFace;
    public String alignment;
    public int indent;
    public int rightMargin;
    public int kerning;
    public String highlight;
    public int firstLine;

    public int hanging;
    public int colorIndex;
    public int leftMargin;
    public Style2 borderStyle;
    public int mainDocumentType;
    public int dataType;
    public boolean doNotSuppressBlankLines;
    public int destination;
    public boolean mailAsAttachment;

    /**
     @return A copy of this instance with a copied border style.
     */
    public TextFormat copy()
    {
        TextFormat copy = null;

        try
        {
            copy = (TextFormat) this.clone();
        }
        catch (CloneNotSupportedException thrown)
        {
            throw new IllegalStateException(thrown);
        }
        // clone shares every reference, so borderStyle is replaced by borderStyle.copy(). The
        // String fields stay shared, which is fine because Java strings are immutable.
        copy.borderStyle = this.borderStyle == null ? null : this.borderStyle.copy();
        return copy;
    }

    public boolean isUnset()
    {
        // Either condition alone is enough: a lineWidth of 0, or a kerning of -1.
        return lineWidth == 0 || kerning == -1;
    }
}
