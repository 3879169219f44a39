/*
 * Writes a PDF annotation dictionary with its type, subtype, rectangle and optional contents.
 * Subclasses add extra entries and build the appearance stream.
 */
package app.io;

import document.model.PdfObject;
import document.model.StyleApplier;

public abstract class PdfAnnotation extends PdfObject
{
    public final Bounds2 rect;

    public final int subtype;

    public final String contents;

    public int order = -1;

    public PdfAnnotation(final StyleApplier parent, final Bounds2 rect, final String contents, final int subtype) {
        super(parent);
        this.rect = rect;
        this.subtype = subtype;
        this.contents = contents;
    }

    @Override
    public final void writeBody(final PdfWriter writer) {
        writer.write("<<");
        writer.writeName("/Type", "/Annot");
        final String type;
        // Subtype codes 0 to 3 map to the four names. Any other code throws after the dictionary
        // opening and /Type entry are written, but before the subtype or rectangle.
        switch (this.subtype) {
            case 0: { // Link
                type = "/Link";
                break;
            }
            case 1: { // Highlight
                type = "/Highlight";
                break;
            }
            case 2: { // Underline
                type = "/Underline";
                break;
            }
            case 3: { // Widget
                type = "/Widget";
                break;
            }
            default: {
                throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: value");
            }
        }
        writer.writeName("/Subtype", type);
        writer.writeRect("/Rect", this.rect);
        // Contents is written only when not empty, and the subclass entries follow it before the
        // dictionary is closed.
        if (StringUtils.isNotEmpty(this.contents)) {
            writer.writeText("/Contents", this.contents);
        }
        this.writeExtras(writer);
        writer.write(">>");
    }

    public abstract void writeExtras(final PdfWriter p0);

    public abstract void writeAppearance(final AppearanceContext p0, final AppearanceStream p1);
}
