/*
 * Draws a document tree onto an Android Canvas as a visitor: renderWithCanvas stores the canvas,
 * wraps the node in a temporary Path2 scaled by 4/3 and visits it, and during that visit the node
 * callbacks draw layers, shapes, loads and text. drawShape and drawText bracket their drawing
 * between applyState, which pushes the canvas matrix onto matrixStack and then saves the canvas
 * for a clip, and restoreState, which undoes both in reverse order. beginLayer applies state in
 * the same way and beginGroup undoes it, using the same flag tests. Objects whose bounds, mapped
 * through the current canvas matrix, miss a fixed large region are skipped. The path cache exists
 * only for the duration of one renderWithCanvas call.
 */
package app.io;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Typeface;

import document.model.FontResolver;
import document.model.RewriteVisitor;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Stack;

public final class CanvasRenderer extends RenderVisitor implements Closeable, AutoCloseable {
    /**
     * Fixed culling region built from the values ±1.07e9; isOutsideBounds tests mapped object
     * bounds against it, so only objects whose mapped bounds lie wholly outside it are skipped.
     */
    public final Bounds2 bounds;
    /**
     * Set by renderWithCanvas at the start of each render and read by every drawing callback; it
     * is null until the first render.
     */
    public Canvas canvas;
    public final Context context;
    public final Drawer drawer;
    public final Filter filter;
    /**
     * Starts false; drawShape passes it to PaintHolder.create for strokes drawn at normal scale.
     */
    public boolean hasPending;
    public final boolean needsLayer;
    /**
     * Created fresh for each renderWithCanvas call and dropped in its finally block, so it is null
     * outside a render; drawText asks it to resolve typefaces.
     */
    public PathCache pathCache;
    public boolean ready;
    public final Root root;
    /**
     * Registered with collectScope in the constructor; drawLoad hands its top scope matrix to
     * Load.draw.
     */
    public final RewriteVisitor transformStack;
    public final TextRenderer textRenderer;
    /**
     * Canvas matrices saved by applyState before it concatenates a node transform; restoreState
     * pops one each time its matrix flag is set, so pushes and pops must stay paired per node.
     */
    public final Stack matrixStack;

    public static final Paint DEFAULT_PAINT;

    static {
        DEFAULT_PAINT = new Paint(5);
    }

    public CanvasRenderer(Root root, final Options options) {
        super(11);
        this.ready = true;
        this.hasPending = false;
        this.matrixStack = new Stack();
        this.bounds = Bounds2.of(-1.0737418E9f, -1.0737418E9f, 1.073742E9f, 1.073742E9f);
        this.transformStack = new RewriteVisitor();

        // A null root falls back to Defaults.ROOT, and the text renderer is given that same
        // resolved root.
        if (root == null) {
            root = Defaults.ROOT;
        }
        this.root = root;
        this.context = new Context(options, null);

        collectScope(this.transformStack);

        // needsLayer is set only for modes 0 and 1 with a non-null target; it routes supported
        // loads through Load.draw in drawLoad.
        boolean contextHasEmbeddedResources = options.mode == 0 || options.mode == 1;
        this.needsLayer = contextHasEmbeddedResources && options.target != null;

        this.drawer = new Drawer(this.ready);
        TextRenderer renderer = new TextRenderer();
        renderer.root = root;
        this.textRenderer = renderer;
        this.filter = new Filter();
    }

    public CanvasRenderer(FontResolver resolver) {
        // Builds mode-1 options around the resolver and passes a null root, which the main
        // constructor replaces with Defaults.ROOT.
        this(null, createOptions(resolver));
    }

    private static Options createOptions(FontResolver resolver) {
        Options options = new Options(resolver);
        options.mode = 1;
        return options;
    }

    /**
     * Undoes the state applyState set for a node with the same flags: the clip save is restored
     * when the node has a clip, and the matrix is popped only when the node has a transform and
     * the stack is not empty, so an empty stack is never popped here.
     */
    @Override
    public void beginGroup(Path2 node) {
        boolean hasTransform = FontProperty.hasTransform(node);
        boolean hasClip = FontProperty.hasClip(node.clip());
        hasTransform = hasTransform && !this.matrixStack.isEmpty();
        restoreState(hasTransform, hasClip);
    }

    /**
     * Maps objectBounds through the canvas's current affine matrix and returns true when the
     * result does not intersect bounds; callers then skip drawing.
     */
    public boolean isOutsideBounds(Bounds2 objectBounds) {
        Matrix canvasMatrix = this.canvas.getMatrix();

        float[] matrixValues = new float[9];
        canvasMatrix.getValues(matrixValues);

        // Android stores the 3x3 matrix row-major as scaleX, skewX, transX, skewY, scaleY, transY
        // and three perspective values; Matrix2 takes entries 0, 3, 1, 4, 2, 5 in that order, and
        // the perspective row is dropped.
        final Matrix2 matrix2 = new Matrix2(
                matrixValues[0],
                matrixValues[3],
                matrixValues[1],
                matrixValues[4],
                matrixValues[2],
                matrixValues[5]
        );
        final Bounds2 transform = matrix2.transform(objectBounds);
        return !this.bounds.intersects(transform);
    }

    /**
     * Reverses applyState: canvas.restore undoes the clip save first, then the matrix pushed
     * before the node transform is set back, which also discards any concat or scale done after
     * applyState, such as drawText's text transform. Stack.pop throws on an empty stack, so
     * drawShape and beginGroup check for emptiness before passing matrix as true.
     */
    public void restoreState(boolean matrix, boolean clip) {
        Canvas canv = this.canvas;
        if (clip)
            canv.restore();
        if (matrix) {
            Matrix m = (Matrix) this.matrixStack.pop();
            this.canvas.setMatrix(m);
        }
    }

    /**
     * Pushes the current canvas matrix and concatenates the node's transform, using an identity
     * Matrix2 when it has none, then saves the canvas and intersects the clip with the node's clip
     * path. Each step sits in its own catch-all block, so a failure in one is swallowed and does
     * not stop the other.
     */
    public void applyState(DrawingNode node, boolean matrix, boolean clip) {
        try {
            if (matrix) {
                final Matrix2 nodeTransform = node.transform();
                final Matrix2 matrix2;
                if (nodeTransform == null) {
                    matrix2 = new Matrix2();
                } else {
                    matrix2 = node.transform();
                }
                final Matrix matrix3 = StringUtils.toMatrix(matrix2);
                // The matrix is pushed before the concat so restoreState can return to the exact
                // matrix held before this node.
                matrixStack.add(this.canvas.getMatrix());
                this.canvas.concat(matrix3);
            }
        } catch (Throwable ignored) {
        }
        try {
            if (clip) {
                // The save comes after the matrix step, so restoreState must restore the clip
                // before resetting the matrix.
                this.canvas.save();
                this.canvas.clipPath(Expression.toPath(node.clip()), Region.Op.INTERSECT);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Both arguments are checked here as well, so a null graphics is reported before getCanvas is
     * called on it.
     */
    public void render(final Child node, final TextUtils2 graphics) {
        if (node == null) {
            throw new NullPointerException("node");
        }
        if (graphics == null) {
            throw new NullPointerException("graphics");
        }
        this.renderWithCanvas(node, graphics.getCanvas());
    }

    /**
     * Each call replaces the canvas and path cache held in this renderer's fields, so one instance
     * serves one render at a time.
     */
    public void renderWithCanvas(final Child node, final Canvas canvas) {
        if (node == null) {
            throw new NullPointerException("node");
        }
        if (canvas == null) {
            throw new NullPointerException("graphics");
        }
        this.canvas = canvas;
        // The node is visited inside a temporary Path2 whose matrix scales both axes by 1.3333334;
        // node.layout points at this wrapper during the visit and is put back afterwards.
        final Path2 enclosingDrawing = new Path2();
        enclosingDrawing.matrix = new Matrix2(1.3333334f, 0.0f, 0.0f, 1.3333334f, 0.0f, 0.0f);
        final LayoutRecord layout = node.layout;
        node.layout = enclosingDrawing;
        ListUtil.addFirst(enclosingDrawing.children, node);
        this.pathCache = new PathCache(0);
        this.pathCache.map = new HashMap<>();
        try {
            // A handler, when one is set, visits in place of this renderer. Exceptions from the
            // visit are logged and not rethrown, so a failed render still returns normally.
            enclosingDrawing.accept((this.handler != null) ? this.handler : this);
        } catch (Exception ex) {
            Log2.log(ex);
        } finally {
            // The cache map is cleared and both references nulled even when the visit fails, so
            // cached typeface lookups do not carry over to the next render.
            if (this.pathCache != null) {
                if (this.pathCache.map != null) {
                    this.pathCache.map.clear();
                    this.pathCache.map = null;
                }
                this.pathCache = null;
            }
        }
        node.layout = layout;
    }

    /**
     * Applies the node's transform and clip with applyState; beginGroup undoes them using the same
     * flag tests.
     */
    @Override
    public void beginLayer(final Path2 node) {
        boolean hasTransform = FontProperty.hasTransform(node);
        boolean hasClip = FontProperty.hasClip(node.clip());
        applyState(node, hasTransform, hasClip);
    }

    /**
     * Nothing is held between renders, since renderWithCanvas releases its path cache, so closing
     * has nothing to release.
     */
    @Override
    public void close() {
    }

    /**
     * Applies the shape's state, culls it by its path bounds, fills and then strokes the path, and
     * restores state on both return paths.
     */
    @Override
    public void drawShape(final Declaration shape) {
        final boolean hasTransform = FontProperty.hasTransform(shape);
        final boolean hasClip = FontProperty.hasClip(shape.clip());
        this.applyState(shape, hasTransform, hasClip);
        final Shape path = Expression.toPath(shape.shape);
        final RectF sbounds = Shape.bounds(path, true);
        // Built from the left, top, width and height of the path's bounds rectangle.
        var bounds = new Bounds2(sbounds.left, sbounds.top, sbounds.width(), sbounds.height());
        if (this.isOutsideBounds(bounds)) {
            this.restoreState(FontProperty.hasTransform(shape) && !this.matrixStack.isEmpty(), FontProperty.hasClip(shape.clip()));
            return;
        }
        final Canvas canvas = this.canvas;
        final boolean hasPending = this.hasPending;
        // A stroke of type 7 sets rain, which gives the fill paint a SRC_IN transfer mode, so the
        // fill only draws where the destination already has pixels.
        boolean rain = shape.stroke != null && shape.stroke.type == 7;
        PorterDuffXfermode rainXferMode = rain ? new PorterDuffXfermode(PorterDuff.Mode.SRC_IN) : null;

        if (shape.fill != null) {
            // The matrix is captured before filling because the small-pattern branch pre-scales
            // the canvas; it is set back after either fill branch.
            final Matrix matrix = canvas.getMatrix();
            final StreamState fill = shape.fill;
            // Kind 4 fills are handled as Geometry2 patterns and drawn on a copy of the path,
            // because the small-pattern branch transforms that path.
            if (fill.kind == 4) {
                final Path fillPath = new Path(path);
                Geometry2 pattern = (Geometry2) fill;
                int h = PatternConfig.flags;

                Bounds2 gBounds;
                try {
                    // If the pattern bounds cannot be computed, a 100 by 100 box is used instead,
                    // which then takes the normal-size branch.
                    gBounds = ShapeBounds.compute(pattern.path, 0.0f);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    gBounds = new Bounds2(0, 0, 100, 100);
                }
                Brush brush;
                // Patterns smaller than 10 in either dimension are drawn at an enlarged scale.
                // Example: a 5x2 pattern gives scale = 0.05. The canvas is pre-scaled by 0.05, and the
                // pattern and path are scaled by 20, so the drawn size is unchanged.
                if (!(gBounds.width < 10.0f) && !(gBounds.height < 10.0f)) {
                    brush = BrushFactory.createBrush(fill);
                } else {
                    // Small pattern: draw it enlarged and shrink the pattern geometry and path to match
                    final float scale = Math.max(gBounds.width, gBounds.height) / 100.0f;
                    final Matrix matrix2 = new Matrix(matrix);
                    matrix2.preScale(scale, scale);
                    canvas.setMatrix(matrix2);
                    // The pattern is copied so that rescaling its geometry and origin leaves the
                    // shape's own fill unchanged.
                    pattern = (Geometry2) fill.copy();
                    var geometry = pattern.path;
                    final Matrix2 shrink = new Matrix2();
                    final var inverseScale = 1.0f / scale;
                    shrink.scale(inverseScale, inverseScale);
                    geometry.transform(shrink);
                    final var origin = pattern.origin;
                    // The origin is packed into a long with x in the low 32 bits as float bits and
                    // y read by unpackY. Both are scaled by 1/scale.
                    pattern.origin = ArrayUtils.pack(Float.intBitsToFloat((int) origin) * inverseScale, ArrayUtils.unpackY(origin) * inverseScale);
                    final Matrix matrix3 = new Matrix();
                    matrix3.setScale(inverseScale, inverseScale);
                    fillPath.transform(matrix3);
                    brush = BrushFactory.createBrush(pattern);
                }

                // The brush is disposed whether drawing succeeds or throws; a failure in dispose
                // during an exception is attached as suppressed, so the drawing error is the one
                // rethrown.
                try {
                    if (rain) {
                        brush.paint.setXfermode(rainXferMode);
                    }
                    canvas.drawPath(fillPath, brush.paint);
                } catch (Throwable ex) {
                    try {
                        brush.dispose();
                    } catch (Throwable ex2) {
                        ex.addSuppressed(ex2);
                    }
                    throw ex;
                }
                brush.dispose();
            } else {
                final Brush brush = BrushFactory.createBrush(fill);
                try {
                    if (rain) {
                        brush.paint.setXfermode(rainXferMode);
                    }
                    canvas.drawPath(path, brush.paint);
                } catch (Throwable ex) {
                    try {
                        brush.dispose();
                    } catch (Throwable ex2) {
                        ex.addSuppressed(ex2);
                    }
                    throw ex;
                }
                brush.dispose();
            }
            // Undoes the small-pattern pre-scale, and leaves the matrix unchanged in the other
            // cases.
            canvas.setMatrix(matrix);
        }
        final Stream stroke = shape.stroke;
        if (stroke != null) {

            // This outer save and restore bracket the whole stroke, so the extra canvas scaling in
            // the thin-scale branch cannot reach later drawing.
            canvas.save();
            var matrix = canvas.getMatrix();
            var values = new float[9];
            matrix.getValues(values);

            // The smaller raw value is chosen before the sign is removed: scales of -0.01 and 1
            // give 0.01, but 0.01 and -5 give 5.
            var minScale = Math.abs(Math.min(values[0], values[4]));

            // Very small scale: shrink the path and stroke width, then draw under an explicit canvas scale
            if (minScale > 0 && minScale < 0.02f) {
                var thinStroke = stroke.copy();
                var scaleX = 1.3333334f / values[0];
                var scaleY = 1.3333334f / values[4];

                var scaledDownScaleX = 1 / scaleX;
                var scaledDownScaleY = 1 / scaleY;

                var width = thinStroke.width;
                var abs = Math.abs(Math.min(scaledDownScaleX, scaledDownScaleY) * width);
                var newStrokeWidth = Math.max(abs, 0);

                var newPath = new Path(path);
                var strokeMatrix = new Matrix();
                strokeMatrix.setScale(scaledDownScaleX, scaledDownScaleY);
                newPath.transform(strokeMatrix);
                thinStroke.width = newStrokeWidth;

                // The paint is built against an identity matrix with the pending flag off, unlike
                // the normal branch, which passes the live canvas matrix and hasPending.
                final PaintHolder paintHolder = PaintHolder.create(thinStroke, new Matrix(), false);
                try {
                    canvas.save();
                    canvas.scale(scaleX, scaleY);
                    canvas.drawPath(newPath, paintHolder.paint);
                    canvas.restore();
                } catch (Throwable ex) {
                    try {
                        paintHolder.dispose();
                    } catch (Throwable ex2) {
                        ex.addSuppressed(ex2);
                    }
                    throw ex;
                }
                paintHolder.dispose();
            } else {
                final PaintHolder paintHolder = PaintHolder.create(shape.stroke, canvas.getMatrix(), hasPending);
                try {
                    canvas.drawPath(path, paintHolder.paint);
                } catch (Throwable ex) {
                    try {
                        paintHolder.dispose();
                    } catch (Throwable ex2) {
                        ex.addSuppressed(ex2);
                    }
                    throw ex;
                }
                paintHolder.dispose();
            }
            canvas.restore();
        }

        // Matches the applyState call at the top; the matrix is popped only if the shape has a
        // transform and the stack is not empty.
        this.restoreState(FontProperty.hasTransform(shape) && !this.matrixStack.isEmpty(), FontProperty.hasClip(shape.clip()));
    }

    /**
     * Draws a Load node after a culling test on its bounds as given; unlike shapes and text, no
     * node transform or clip is applied here.
     */
    @Override
    public void drawLoad(final Load load) {
        if (isOutsideBounds(load.bounds())) {
            return;
        }
        final Drawer drawer = this.drawer;
        // With needsLayer set and a source type that Codec reports as supported, the load draws
        // itself through the visitor, the context and the current scope matrix instead of Drawer;
        // this path does not save or restore the canvas.
        if (needsLayer && Codec.isSupported(Codec.typeOf(load.source))) {
            final Canvas canvas = this.canvas;
            final BookmarkHandle handler = (this.handler != null) ? this.handler : this;
            final Context context = this.context;
            final Matrix2 currentTransform = this.transformStack.peekScope();
            try {
                load.draw(handler, context, currentTransform);
            } catch (Exception ex) {
                Log2.log(ex);
                // On failure with fallbackEnabled, a copy whose source is Codec.placeholder() and
                // whose data is cleared is drawn instead, leaving the original load untouched; a
                // failure in that fallback is only logged.
                if (drawer.fallbackEnabled) {
                    // Draw a placeholder copy instead
                    try {
                        Load copy = (Load) load.copy();
                        copy.source = Codec.placeholder();
                        copy.data = null;
                        Drawer.drawLoad(canvas, copy);
                    } catch (Throwable ex2) {
                        Log2.log(ex2);
                    }
                }
            }
            return;
        }
        final Canvas canvas = this.canvas;
        // Drawer draws between save and restore, so whatever it changes on the canvas is undone
        // even if it throws.
        canvas.save();
        try {
            Drawer.drawLoad(canvas, load);
        } catch (Exception ex) {
            Log2.log(ex);
            if (drawer.fallbackEnabled) {
                try {
                    Load copy = (Load) load.copy();
                    copy.source = Codec.placeholder();
                    copy.data = null;
                    Drawer.drawLoad(canvas, copy);
                } catch (Throwable ex2) {
                    Log2.log(ex2);
                }
            }
        } finally {
            canvas.restore();
        }
    }

    /**
     * Draws a text node with fill and then stroke, building a Paint from the node's style, and
     * brackets all of it between applyState and restoreState with the matrix flag always on.
     */
    @Override
    public void drawText(final Invoke node) {
        if (node.hidden) {
            return;
        }
        // When both fill and stroke are NONE the method returns before applyState, so there is no
        // state to undo.
        if (ByteState.same(node.fill, ByteState.NONE) && ByteState.same(node.stroke, ByteState.NONE)) {
            return;
        }
        final boolean hasClip = FontProperty.hasClip(node.clip());
        // The matrix flag is forced on regardless of the node's transform, which keeps this push
        // paired with the unconditional restoreState(true, ...) calls below.
        applyState(node, true, hasClip);
        if (isOutsideBounds(node.bounds())) {
            restoreState(true, FontProperty.hasClip(node.clip()));
            return;
        }
        final Canvas canvas = this.canvas;
        final PathCache pathCache = this.pathCache;
        final TextRenderer textRenderer = this.textRenderer;
        // The text transform is concatenated after applyState's push, so the setMatrix in
        // restoreState discards it.
        if (node.style.isTransformed()) {
            canvas.concat(StringUtils.toMatrix(node.textTransform()));
        }
        final TextStyle style = node.style;
        int defaultStyle = TextDefaults.style;
        int styleBits = style.flags;
        // Bold style forces bit 1 even when the flags lack it. Example: flags 6 without bold give
        // typeface style 2 and paint flags 8; flags 9 give typeface style 1 and paint flags 0x10.
        if (style.isBold()) {
            styleBits |= 1;
        }
        // Typeface style: bold and italic bits
        int typefaceStyle;
        if ((styleBits & 1) != 0) {
            typefaceStyle = 1;
        } else {
            typefaceStyle = 0;
        }
        if ((styleBits & 2) != 0) {
            typefaceStyle |= 2;
        }
        // Paint flags: underline and strike-through
        int paintFlags;
        if ((styleBits & 4) != 0) {
            paintFlags = 8;
        } else {
            paintFlags = 0;
        }
        if ((styleBits & 8) != 0) {
            paintFlags |= 0x10;
        }
        final float size = style.size;
        final FontSpec font = style.font;
        final String fontName = font.name;
        Paint paint;
        createPaint:
        {
            // The direct path runs when the lowercased font name is not in the registry or
            // FieldNode.isEnabled() is true; any exception in it is logged, and control falls
            // through to the family-based path below.
            if (FontRegistry.instance.fonts.byName.get(fontName.toLowerCase()) == null || FieldNode.isEnabled()) {
                try {
                    paint = new Paint();
                    paint.setFakeBoldText(style.isBold());
                    paint.setTextSize(size);
                    // setFlags replaces all paint flags with the underline and strike bits, which
                    // is why anti-aliasing is switched on again afterwards.
                    paint.setFlags(paintFlags);

                    Typeface typeface = null;
                    try {
                        // pathCache is set only during renderWithCanvas; if it is null or
                        // resolution fails, the exception is ignored and the font's file path is
                        // tried, then a typeface created from the font name.
                        typeface = pathCache.resolve(style);
                    } catch (Exception ignored) {
                    }

                    if (typeface == null) {
                        typeface = Typeface.createFromFile(font.filePath());
                    }
                    paint.setTypeface(Typeface.create(typeface == null ? Typeface.create(font.name, 0) : typeface, typefaceStyle));
                    paint.setAntiAlias(true);
                    // Leaving the labelled block skips the family fallback once a paint is ready.
                    break createPaint;
                } catch (Exception ex) {
                    Log2.log(ex);
                }
            }
            final String family = font.family;
            // The family name is tried first; if that throws, the registry is searched for the
            // lowercased family, then for Times New Roman, then for its default name, and only
            // when all of these are missing is an error raised.
            try {
                paint = StringEscaper.createPaint(family, size, typefaceStyle);
            } catch (Throwable ex3) {
                Log2.log(ex3);
                final FontRegistry registry = FontRegistry.instance;
                String fallback = registry.fonts.byName.get(family.toLowerCase());
                if (fallback == null) {
                    fallback = registry.fonts.byName.get("Times New Roman".toLowerCase());
                }
                if (fallback == null) {
                    fallback = registry.fonts.defaultName;
                }
                if (fallback == null) {
                    throw new IllegalStateException("No fonts are installed on the system.");
                }
                paint = StringEscaper.createPaint(fallback, size, typefaceStyle);
            }
        }
        textRenderer.scaleX = 1.0f;
        textRenderer.scaleY = 1.0f;
        // Sizes below 1 are drawn with paint size 1 on a canvas scaled down by the size. Example:
        // size 0.5 sets scaleX to 0.5 and scaleY to 2, scales the canvas by 0.5, and later
        // multiplies the measured width and height by 2.
        if (node.style.size < 1) {
            paint.setTextSize(1.0f);
            final float sw = node.style.size * 100.0f / 100.0f;
            textRenderer.scaleX = sw;
            final float sh = 1.0f / node.style.size;
            textRenderer.scaleY = sh;
            canvas.scale(sw, sw);
        }
        float width;
        float height;

        if (node.outline == null) {
            // The long packs the width as float bits in its low 32 bits and the height read back
            // with unpackY; both are multiplied by scaleY, which is 1 for sizes of 1 or more.
            final long measure = TextRenderer.measure(node, paint);
            width = Float.intBitsToFloat((int) measure) * textRenderer.scaleY;
            height = ArrayUtils.unpackY(measure) * textRenderer.scaleY;

            // Fill is drawn before stroke with the same paint, so the one-unit stroke lies over
            // the fill.
            if (!ByteState.same(node.fill, ByteState.NONE)) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(ColorConverter.toArgb(node.fill));
                TextUtils2.drawString(canvas, paint, node, width, height);
            }
            if (!ByteState.same(node.stroke, ByteState.NONE)) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(1);
                paint.setColor(ColorConverter.toArgb(node.stroke));
                TextUtils2.drawString(canvas, paint, node, width, height);
            }
        } else {
            // With an outline present, TextRenderer.draw does the drawing and no measurement is
            // taken.
            if (!ByteState.same(node.fill, ByteState.NONE)) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(ColorConverter.toArgb(node.fill));
                textRenderer.draw(canvas, node, paint);
            }
            if (!ByteState.same(node.stroke, ByteState.NONE)) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(1);
                paint.setColor(ColorConverter.toArgb(node.stroke));
                textRenderer.draw(canvas, node, paint);
            }
        }
        // Undoes the small-size canvas scale; for size 0.5 the canvas is scaled back by 2.
        if (textRenderer.scaleX != 1) {
            final float inverseScale = 1.0f / textRenderer.scaleX;
            canvas.scale(inverseScale, inverseScale);
        }
        restoreState(true, FontProperty.hasClip(node.clip()));
    }
}
