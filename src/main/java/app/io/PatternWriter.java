package app.io;

import app.render.PatternContext;

// Emit fill-style objects into the current output stream.
public final class PatternWriter {

    /**
     * Writes the operators that make a style the current fill, chosen by its kind; kinds outside 0
     * to 4 write nothing.
     */
    public void dispatch(final PaintObject style) {
        switch (style.kind) {
            case 0: {
                var color = (ColorObject) style;
                // Write the color fill directly into the content stream.
                context.writer.writeColor(ColorCodec.toRgb(color.rgb));
                // The color is written before the operator because the operator consumes the
                // values already written to the content stream.
                var writer = context.writer;
                // Apply the rgb color operator.
                writer.write("setrgbcolor");
                writer.write("\r\n");
                break;
            }
            case 2:
                // Kinds 1, 2 and 4 all end up as tiling patterns; only where the image bytes come
                // from differs.
                var bitmap = (ImageObject) style;
                emitTilingPattern(bitmap.data, bitmap.bounds, bitmap.getMatrix());
                break;
            case 1:
                var vector = (RasterObject) style;
                final byte[] image = PixelEncoder.encode(vector);
                // Encoded pixels carry no bounds or matrix, so the tiling bounds fall back to the
                // image's pixel size and the matrix to identity.
                emitTilingPattern(image, Rectangle.EMPTY, null);
                break;
            case 3: {
                var gradient = (ShadingObject) style;
                // The function and the pattern name share one counter value.
                int index = context.counter++;
                var funcName = Surrogates.format("Gradient{0}", index);
                var patternName = Surrogates.format("Pattern{0}", index);
                // Prepare the sampled function that maps progress to color.
                final var sampler = ShadingSampler.create(gradient, new int[]{1, 2, 3});
                // Collect stream bytes so length can be emitted accurately.
                byte[] data;
                // The sample bytes are fully collected before anything is written, because the
                // stream object needs the finished data; the buffer is closed even if sampling
                // throws.
                final var buffer = new StreamReader(0);
                try {
                    sampler.writeTo(new ContentWriter(buffer, 0));
                    data = buffer.toByteArray();
                } finally {
                    buffer.close();
                }
                final var writer = context.writer;
                writer.writeStreamObject(data, new StreamOptions(1), funcName);
                writer.newLine();
                // Describe the pattern type for the shading.
                writer.writeKey(2, "/PatternType");
                writer.write(" ");
                // Indicate that this pattern wraps a shading object.
                writer.write("/Shading");
                writer.write(" ");
                writer.newLine();
                writer.writeKey(2, "/ShadingType");
                final var prototype = BlockUtil.coordsOf(gradient);
                // Each long holds two packed float coordinates.
                float[] flatCoords = {
                        Float.intBitsToFloat((int) prototype[0]),
                        ArrayUtils.highFloat(prototype[0]),
                        Float.intBitsToFloat((int) prototype[1]),
                        ArrayUtils.highFloat(prototype[1])
                };
                writer.writeFloatArray("/Coords", flatCoords);
                writer.writeBoolArray(new boolean[]{true, true});
                writer.writeKeyValue("/AntiAlias", "false");
                writer.writeKeyValue("/ColorSpace", "/DeviceRGB");
                writer.write("/Function");
                writer.write("\r\n");
                writer.newLine();
                writer.writeKey(0, "/FunctionType");
                writer.writeFloatArray("/Domain", (float[]) sampler.domain);
                writer.writeFloatArray("/Range", (float[]) sampler.range);
                writer.writeIntArray(new int[]{sampler.size});
                // Declare the sample precision explicitly.
                writer.writeKey(8, "/BitsPerSample");
                // Wire the function to the precomputed sample stream.
                writer.writeKeyValue("/DataSource", funcName);
                // Terminate the open structural scopes.
                writer.endDict();
                writer.endDict();
                writer.endDict();
                // Pattern matrix, identity when the gradient has none.
                writer.write("[");
                // A gradient without a matrix gets a new HslColor, which serves as the identity
                // matrix here.
                HslColor finalMatrix = gradient.getMatrix() != null ? gradient.getMatrix() : new HslColor();
                writer.writeMatrix(finalMatrix);
                writer.write("]");
                writer.write(" ");
                writer.write("makepattern");
                writer.write("\r\n");
                // makepattern leaves the pattern on the stack; exch def binds it to the name so
                // that setcolor can refer to it.
                writer.writeFormatted("/{0} exch def", patternName);
                writer.write("/Pattern setcolorspace");
                writer.write("\r\n");
                writer.writeFormatted("{0} setcolor", patternName);
                break;
            }
            case 4:
                var texture = (GroupObject) style;
                // Groups are rasterized first and then written as an image tile.
                var rasterized = BrushFactory.rasterizeShape(texture, null);
                emitTilingPattern(rasterized.data, rasterized.bounds, rasterized.getMatrix());
        }
    }

    public void emitTilingPattern(byte[] data, Rectangle support, HslColor transform) {
        // Shares the counter with the gradient path, so pattern names stay unique across all
        // kinds.
        var patternName = Surrogates.format("Pattern{0}", context.counter++);
        var imageRef = context.addResource(data, null);
        var meta = ImageReader.read(data);
        var writer = context.writer;
        // Emit the tiling pattern metadata.
        final int width = meta.width;
        final int height = meta.height;
        writer.newLine();
        writer.writeKey(1, "/PatternType");
        writer.writeKey(1, "/PaintType");
        writer.writeKey(1, "/TilingType");
        // Keep the given bounds unless they are degenerate, otherwise fall back to pixel size.
        var active = support.isDegenerate() ? new Rectangle(0, 0, width, height) : support;
        writer.writeRect("/BBox", active);
        writer.writeKey(width, "/XStep");
        writer.writeKey(height, "/YStep");
        writer.writeKeyValue("/PaintProc", "{ " + imageRef + " execform } bind");
        writer.endDict();
        // Pattern matrix, identity when none is given.
        writer.write("[");
        HslColor finalMatrix = transform != null ? transform : new HslColor();
        writer.writeMatrix(finalMatrix);
        writer.write("]");
        writer.write(" ");
        writer.write("makepattern");
        writer.write("\r\n");
        writer.writeLine(Surrogates.format("/{0} exch def", patternName));
        writer.write("/Pattern setcolorspace");
        writer.write("\r\n");
        writer.writeLine(Surrogates.format("{0} setcolor", patternName));
    }

    public PatternContext context;
}
