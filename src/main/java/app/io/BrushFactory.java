/*
 * Turns brush descriptions into brushes backed by Android Paint and shaders, and rasterizes
 * path-gradient shapes into PNG data. createBrush switches on the description's type to build a
 * solid, hatch, texture, linear gradient or path gradient brush, attaching a shader where one
 * applies. rasterizeShape bakes a shape's transform into its outline and builds a brush from the
 * result. It then calls renderPath for a background bitmap and renderToPng to paint the brush over
 * that bitmap and encode it. renderToPng and renderPath share the same bounds-to-bitmap mapping,
 * and unitRect gives the fallback canvas size.
 */
package app.io;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;

import java.io.ByteArrayOutputStream;

public final class BrushFactory
{
    /**
     * Fixed 100 by 100 rectangle whose width renderToPng uses for both sides of the bitmap when no
     * source bitmap is passed.
     */
    public static final RectF unitRect;
    /**
     * Result slot that createBrush fills on a fresh factory instance and then returns.
     */
    public Brush brush;

    /**
     * Returns null for a null description. Otherwise the type field picks the brush kind and the
     * description is cast to the matching subclass, so a type that disagrees with the runtime
     * class fails with ClassCastException.
     */
    public static Brush createBrush(final StreamState shapePath) {
        if (shapePath == null) {
            return null;
        }
        final BrushFactory factory = new BrushFactory();
        if (factory.brush == null) {
            switch (shapePath.type) {
                case 0: {
                    final Context2 brush = (Context2)shapePath;
                    // Type 0 builds a solid brush from the colour converted by
                    // AttributeBase.toArgb.
                    factory.brush = new SolidBrush(AttributeBase.toArgb(brush.color));
                    break;
                }
                case 1: {
                    final HatchStyle hatch = (HatchStyle)shapePath;
                    byte[] imageData;
                    try {
                        // Pattern bytes fall back first to an empty image and then to null, and a
                        // later failure to decode them is caught below.
                        imageData = HatchPatterns.toImageData(hatch);
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                        try {
                            imageData = FallbackImages.emptyImageData();
                        }
                        catch (Exception ex2) {
                            ex2.printStackTrace();
                            imageData = null;
                        }
                    }
                    final Brush hatchBrush = new HatchBrush();
                    Shader shader;
                    try {
                        hatchBrush.bitmap = new Image(imageData, null).bitmap;
                        shader = new BitmapShader(hatchBrush.bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                    }
                    catch (Exception ex) {
                        // Any failure while decoding the image or building the bitmap shader falls
                        // back to the shared empty shader.
                        shader = Brush.EMPTY_SHADER;
                    }
                    // The pattern matrix is set on whichever shader was chosen, so the shared
                    // empty shader receives it too.
                    shader.setLocalMatrix(HatchBrush.PATTERN_MATRIX);
                    hatchBrush.setShader(shader);
                    factory.brush = hatchBrush;
                    break;
                }
                case 2: {
                    final DataReference dataRef = (DataReference)shapePath;
                    final Brush textureBrush = new TextureBrush();
                    // Type 2 builds a texture brush; image data that is missing or empty keeps the
                    // shared Bitmaps.EMPTY placeholder.
                    Bitmap source = Bitmaps.EMPTY;
                    if (dataRef.imageData != null && dataRef.imageData.length != 0) {
                        try {
                            source = new Image(dataRef).bitmap;
                        }
                        catch (Exception ex) {
                            // undecodable data keeps the empty placeholder
                        }
                    }
                    textureBrush.bitmap = source;
                    final Matrix2 transform = dataRef.getTransform();
                    final Shader.TileMode[] array = { null, null };
                    // Wrap mode picks the x and y tile modes: 0 repeats both, 1 mirrors x only, 2
                    // mirrors y only, 3 mirrors both and 4 clamps both. Any other value leaves
                    // both entries null.
                    switch (dataRef.wrapMode) {
                        case 0: {
                            array[0] = (array[1] = Shader.TileMode.REPEAT);
                            break;
                        }
                        case 1: {
                            array[0] = Shader.TileMode.MIRROR;
                            array[1] = Shader.TileMode.REPEAT;
                            break;
                        }
                        case 2: {
                            array[0] = Shader.TileMode.REPEAT;
                            array[1] = Shader.TileMode.MIRROR;
                            break;
                        }
                        case 3: {
                            array[0] = (array[1] = Shader.TileMode.MIRROR);
                            break;
                        }
                        case 4: {
                            array[0] = (array[1] = Shader.TileMode.CLAMP);
                            break;
                        }
                    }
                    final Shader.TileMode tileMode = array[0];
                    Bitmap tiled = source;
                    // clamped axes get one extra transparent pixel so the edge is not stretched
                    if (tileMode == Shader.TileMode.CLAMP || array[1] == Shader.TileMode.CLAMP) {
                        // Example: a 16 by 8 source clamped on x only becomes 17 by 8. The source
                        // bitmap, unless it is the shared placeholder, is recycled once copied, so
                        // it must not be used afterwards.
                        final Bitmap bitmap = Bitmap.createBitmap((array[0] == Shader.TileMode.CLAMP) ? (tiled.getWidth() + 1) : tiled.getWidth(), (array[1] == Shader.TileMode.CLAMP) ? (tiled.getHeight() + 1) : tiled.getHeight(), Bitmap.Config.ARGB_8888);
                        final Paint paint = new Paint();
                        new Canvas(bitmap).drawBitmap(tiled, 0.0f, 0.0f, paint);
                        if (tiled != Bitmaps.EMPTY) {
                            tiled.recycle();
                        }
                        tiled = bitmap;
                        textureBrush.bitmap = tiled;
                    }
                    // The shader uses the bitmap after any padding, and the reference's transform
                    // becomes its local matrix.
                    final BitmapShader bitmapShader = new BitmapShader(tiled, array[0], array[1]);
                    bitmapShader.setLocalMatrix(StringUtils.toMatrix(transform));
                    textureBrush.setShader(bitmapShader);
                    factory.brush = textureBrush;
                    break;
                }
                case 3: {
                    // Type 3 lets the linear gradient brush build itself from the style object.
                    factory.brush = new LinearGradientBrush((LinearGradientStyle)shapePath);
                    break;
                }
                case 4: {
                    // Type 4 builds a path gradient renderer from the outline path, then sets its
                    // centre, colours, transform and wrap mode.
                    final Geometry2 clipRegion = (Geometry2)shapePath;
                    final Brush gradientBrush = new PathGradientBrush();
                    final Brush layer = new PathGradientLayer();
                    DisposablePath path = null;
                    PathGradientRenderer renderer = null;
                    try {
                        path = BlockUtil.toPath(clipRegion.outline);
                        final PathGradientRenderer created = new PathGradientRenderer(path);
                        // The centre is packed into one long. x is the float whose bits are its
                        // low 32 bits, and y comes from ArrayUtils.highFloat on the same value.
                        final PointF pointF = new PointF(Float.intBitsToFloat((int)clipRegion.center), ArrayUtils.highFloat(clipRegion.center));
                        // Both coordinates are rounded to whole units, so a centre at (12.6, 4.4)
                        // becomes (13, 4).
                        created.center = new PointF((float)Math.round(pointF.x), (float)Math.round(pointF.y));
                        if (clipRegion.centerColor != null) {
                            created.centerColor = AttributeBase.toArgb(clipRegion.centerColor);
                        }
                        // preConcat makes the gradient's own transform apply to points before the
                        // renderer's existing matrix.
                        created.matrix.preConcat(StringUtils.toMatrix(clipRegion.getTransform()));
                        created.wrapMode = clipRegion.wrapMode;
                        if (clipRegion.surroundColors != null) {
                            PathGradientLayer.applySurroundColors(clipRegion, created);
                        }
                        if (clipRegion.interpolationColors != null) {
                            created.setInterpolationColors(PathGradientLayer.createInterpolationColors(clipRegion));
                        }
                        renderer = created;
                    }
                    catch (Exception ex) {
                        // a renderer that cannot be built falls back to the empty shader
                    }
                    finally {
                        // The outline path is closed whether the renderer was built or the build
                        // failed.
                        if (path != null) {
                            path.close();
                        }
                    }
                    // A failed build leaves renderer null, so the layer gets the shared empty
                    // shader and placeholder bitmap.
                    if (renderer == null) {
                        layer.setShader(Brush.EMPTY_SHADER);
                        layer.bitmap = Bitmaps.EMPTY;
                    }
                    else {
                        layer.setShader(renderer.createShader());
                        final Bitmap rendered = renderer.bitmap;
                        // If the renderer's bitmap is missing or recycled after the first
                        // createShader call, createShader is called once more before that bitmap
                        // is read.
                        if (rendered == null || rendered.isRecycled()) {
                            renderer.createShader();
                        }
                        layer.bitmap = renderer.bitmap;
                    }
                    // The returned brush takes the layer's bitmap and shader; the layer object
                    // itself is not returned.
                    gradientBrush.bitmap = layer.bitmap;
                    gradientBrush.setShader(layer.shader);
                    factory.brush = gradientBrush;
                    break;
                }
                default: {
                    // Any type other than 0 to 4 is rejected.
                    throw new IllegalArgumentException("Unknown brush type.");
                }
            }
        }
        return factory.brush;
    }

    /**
     * Returns null for a null shape. On success the temporary brush is disposed after rendering.
     * On failure it is disposed before the error is rethrown, and any dispose error is added as
     * suppressed.
     */
    public static DataReference rasterizeShape(final Geometry2 shape, final Bounds2 sceneBounds) {
        if (shape == null) {
            return null;
        }
        // The outline is copied and transformed and the centre is transformed, so the new geometry
        // holds the shape's transform in its coordinates. Its colours, focus scales, blend and
        // wrap mode are carried over unchanged.
        final Guard guard = shape.outline.copy();
        final Matrix2 matrix = shape.getTransform();
        final long submit = matrix.transformPoint(shape.center);
        guard.transform(matrix);
        final Geometry2 geometry2 = new Geometry2(guard, submit);
        geometry2.surroundColors = shape.surroundColors;
        geometry2.interpolationColors = shape.interpolationColors;
        geometry2.centerColor = shape.centerColor;
        geometry2.focusScales = shape.focusScales;
        geometry2.blend = shape.blend;
        geometry2.wrapMode = shape.wrapMode;
        final Brush create = createBrush(geometry2);
        final DataReference renderToPng;
        try {
            final Bounds2 bounds = GeometryBounds.measure(geometry2.outline, 0.0f);
            // renderPath draws a background bitmap sized from the outline bounds and the scene
            // bounds, and renderToPng paints the brush over it and encodes PNG bytes.
            renderToPng = renderToPng(bounds, create.paint, renderPath(geometry2, bounds, sceneBounds));
            renderToPng.wrapMode = shape.wrapMode;
        }
        catch (Throwable t) {
            try {
                throw t;
            }
            finally {
                if (create != null) {
                    try {
                        create.dispose();
                    }
                    catch (Throwable t2) {
                        t.addSuppressed(t2);
                    }
                }
            }
        }
        create.dispose();
        return renderToPng;
    }

    /**
     * With a null source, a new bitmap the size of unitRect is created; otherwise the source
     * itself is drawn on, so the caller's bitmap changes. The passed Paint is also changed to fill
     * style with anti-aliasing and bitmap filtering.
     */
    public static DataReference renderToPng(final Bounds2 canvasBounds, final Paint brush, final Bitmap srcBitmap) {
        final RectF unitRect = BrushFactory.unitRect;
        int bitmapWidth;
        if (srcBitmap != null) {
            bitmapWidth = srcBitmap.getWidth();
        }
        else {
            bitmapWidth = (int)unitRect.width();
        }
        int bitmapHeight;
        if (srcBitmap != null) {
            bitmapHeight = srcBitmap.getHeight();
        }
        else {
            bitmapHeight = (int)unitRect.width();
        }
        Bitmap bitmap;
        if (srcBitmap != null) {
            bitmap = srcBitmap;
        }
        else {
            bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        }
        final float width = bitmap.getWidth();
        final float height = bitmap.getHeight();
        final Matrix2 matrix2 = new Matrix2();
        // Taken in the order written, these steps move the bounds centre to the origin, scale the
        // bounds to the bitmap size, then shift to the bitmap centre. Example: bounds at (10, 20)
        // sized 50 by 25 on a 100 by 100 bitmap give a scale of (2, 4). The corner (10, 20)
        // becomes (-25, -12.5), then (-50, -50), then (0, 0).
        matrix2.translate((canvasBounds.x + canvasBounds.width / 2.0f) * -1.0f, (canvasBounds.y + canvasBounds.height / 2.0f) * -1.0f);
        matrix2.scale(width / canvasBounds.width, height / canvasBounds.height, 1);
        matrix2.translateWithOrder(width / 2.0f + 0.0f, height / 2.0f + 0.0f, 1);
        final RectF rectF = new RectF(canvasBounds.x, canvasBounds.y, canvasBounds.getRight(), canvasBounds.getBottom());
        brush.setStyle(Paint.Style.FILL);
        brush.setAntiAlias(true);
        brush.setFilterBitmap(true);
        final Canvas canvas = new Canvas(bitmap);
        canvas.setMatrix(StringUtils.toMatrix(matrix2));
        // Filling the bounds rectangle through this matrix covers the whole bitmap with the brush.
        canvas.drawRect(rectF, brush);
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        // PNG is lossless, so the quality value is ignored. The same mapping matrix is stored on
        // the result alongside the encoded bytes.
        final DataReference result = new DataReference(byteArrayOutputStream.toByteArray(), 0);
        result.transformValues = matrix2.getElements();
        return result;
    }

    /**
     * Each side is the ceiling of the larger of the outer and fill extents, clamped to 10 through
     * 100, or 100 when outerBounds is null. The image is square at the larger side. Example:
     * widths of 250 and 40 give 100, and widths of 3.2 and 2 give 10.
     */
    public static Bitmap renderPath(final Geometry2 shape, final Bounds2 fillBounds, final Bounds2 outerBounds) {
        int sizeX = 100;
        if (outerBounds != null) {
            sizeX = Math.max(Math.min(100, (int)Math.ceil(Math.max(outerBounds.width, fillBounds.width))), 10);
        }
        int sizeY = 100;
        if (outerBounds != null) {
            sizeY = Math.max(Math.min(100, (int)Math.ceil(Math.max(outerBounds.height, fillBounds.height))), 10);
        }
        final int size = Math.max(sizeX, sizeY);
        final Image image = new Image(size, Math.max(size, sizeY));
        ByteState byteState;
        // The background colour is the first interpolation colour, else the first surround colour,
        // else the centre colour.
        if (shape.interpolationColors != null && shape.interpolationColors.length > 0) {
            byteState = shape.interpolationColors[0].color;
        }
        else if (shape.surroundColors != null && shape.surroundColors.length > 0) {
            byteState = shape.surroundColors[0];
        }
        else {
            byteState = shape.centerColor;
        }
        final float width = image.bitmap.getWidth();
        final float height = image.bitmap.getHeight();
        final Matrix2 matrix2 = new Matrix2();
        // This is the same bounds-to-bitmap mapping as in renderToPng, with the shape's transform
        // multiplied in when there is one.
        matrix2.translate((fillBounds.x + fillBounds.width / 2.0f) * -1.0f, (fillBounds.y + fillBounds.height / 2.0f) * -1.0f);
        matrix2.scale(width / fillBounds.width, height / fillBounds.height, 1);
        matrix2.translateWithOrder(width / 2.0f + 0.0f, height / 2.0f + 0.0f, 1);
        if (shape.getTransform() != null) {
            matrix2.multiply(0, shape.getTransform());
        }
        final TextUtils2 textUtils2 = new TextUtils2(image);
        try {
            textUtils2.clear(byteState, image.bitmap.getWidth(), image.bitmap.getHeight());
            // the path is filled with a colour that differs from the background
            ByteState fill = ByteState.DEFAULT_FILL;
            // The check compares object identity, so only the DEFAULT_FILL instance itself
            // switches the fill to ALTERNATE_FILL.
            if (byteState == fill) {
                fill = ByteState.ALTERNATE_FILL;
            }
            final DisposablePath path = BlockUtil.toPath(shape.outline);
            final Canvas canvas = textUtils2.getCanvas();
            canvas.setMatrix(StringUtils.toMatrix(matrix2));
            final SolidBrush solidBrush = new SolidBrush(AttributeBase.toArgb(fill));
            try {
                // The fill brush is disposed whether or not drawing throws; a dispose failure
                // after a draw failure is added as suppressed.
                canvas.drawPath(path, solidBrush.paint);
            }
            catch (Throwable t) {
                try {
                    throw t;
                }
                finally {
                    try {
                        solidBrush.dispose();
                    }
                    catch (Throwable t2) {
                        t.addSuppressed(t2);
                    }
                }
            }
            solidBrush.dispose();
            final ImageAttributes attributes = new ImageAttributes();
            attributes.colorMap = new ColorMap(fill, fill);
            image.applyAttributes(attributes);
        }
        catch (Exception ex) {
            // Errors are printed and the bitmap is still returned, possibly only partly drawn;
            // textUtils2 is released in every case.
            ex.printStackTrace();
        }
        finally {
            textUtils2.release();
        }
        return image.bitmap;
    }

    static {
        unitRect = new RectF(0.0f, 0.0f, 0.0f + 100.0f, 0.0f + 100.0f);
    }
}
