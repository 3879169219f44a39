/*
 * Style wrapper holding separate fill and stroke opacity, written out as PDF graphics-state
 * entries.
 */
package app.io;

import document.model.StyleApplier;

public final class OpacityState extends ShapeWrap {

    public float fillOpacity;
    public float strokeOpacity;

    public OpacityState(StyleApplier parent, String colorSpaceName) {
        super(parent, colorSpaceName);
    }

    @Override
    public final void writeOpacity(PdfWriter writer) {
        // Uppercase /CA carries the stroke opacity and lowercase /ca the fill opacity.
        writer.addEntry("/CA", PdfWriter.formatFloat(strokeOpacity));
        writer.addEntry("/ca", PdfWriter.formatFloat(fillOpacity));
    }
}
