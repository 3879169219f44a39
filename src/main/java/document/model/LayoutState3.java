/*
 * Mutable holder of row and column counts, padding bytes, page size and flags.
 */
package document.model;

public final class LayoutState3
{
    public int rowCount, columnCount;
    public byte leftPadding, rightPadding, fillByte;
    public int pageWidth, pageHeight;
    public boolean landscape, wrapped;
}
