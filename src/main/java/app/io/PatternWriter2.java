/*
 * Writes a PDF pattern of type 2 whose nested shading dictionary is type 2 (axial), built from a
 * start point, an end point, a colour space, an optional matrix and a shading function. writeBody
 * emits the pattern dictionary with the function only as a reference. writeExtra writes the
 * function object itself through the writer it is given.
 */
package app.io;

import document.model.PdfObject;
import document.model.StyleApplier;

public final class PatternWriter2 extends PdfObject {
    public final ShadingFunction function;
    public final long startPoint;
    public final long endPoint;
    public final PdfColorSpace colorSpace;
    public final Matrix2 graphicsState;

    public PatternWriter2(StyleApplier styleApplier, ShadingFunction function, long startPoint, long endPoint, PdfColorSpace colorSpace, Matrix2 graphicsState) {
        super(styleApplier);
        this.function = function;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.colorSpace = colorSpace;
        this.graphicsState = graphicsState;
    }

    @Override
    public final void writeBody(PdfWriter writer) {
        writer.write("<<");
        writer.writeEntry("/Type", "/Pattern");
        writer.writeIntEntry(2, "/PatternType");
        Matrix2 matrix = this.graphicsState;
        // The matrix entry is left out when no graphics state was given.
        if (matrix != null) {
            writer.writeMatrix(matrix);
        }
        writer.write("/Shading");
        writer.write("<<");
        writer.writeIntEntry(2, "/ShadingType");
        // Extend set true at both ends continues the end colours past the start and end points.
        writer.writeExtend(new boolean[]{true, true});
        writer.writeEntry("/ColorSpace", this.colorSpace.getName());
        // Points are packed as two floats in one long
        long start = this.startPoint;
        // The low 32 bits are read as the X float bits; Y comes from ArrayUtils.highFloat on the
        // same long.
        float startX = Float.intBitsToFloat((int) start);
        float startY = ArrayUtils.highFloat(start);
        long end = this.endPoint;
        // Coords go in the order x0, y0, x1, y1, as axial shading expects.
        writer.writeArrayEntry("/Coords", new float[]{startX, startY, Float.intBitsToFloat((int) end), ArrayUtils.highFloat(end)});
        writer.writeEntry("/Function", this.function.getReference());
        writer.write(">>");
        writer.write(">>");
    }

    @Override
    public final void writeExtra(PdfWriter contentWriter) {
        this.function.writeTo(contentWriter);
    }
}
